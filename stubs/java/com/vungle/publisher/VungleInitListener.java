package com.vungle.publisher;

/** Stand-in for the Vungle SDK (stubs/): the result of start-up. */
public interface VungleInitListener {
    void onSuccess();

    void onFailure(Throwable throwable);
}
