package com.tapjoy;

/** Stand-in for the Tapjoy SDK (stubs/): the result of connecting. */
public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
