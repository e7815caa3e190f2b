package com.ironsource.c.d;

/** Stand-in for the IronSource SDK (stubs/): why a show failed. */
public final class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
