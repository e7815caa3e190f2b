package com.tapjoy;

/** Stand-in for the Tapjoy SDK (stubs/): why a request failed. */
public final class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
