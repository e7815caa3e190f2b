package com.sdk.core;

import com.belvalix.sdk.AdSdk;

/**
 * The game's switches on the SDK.
 */
public final class SdkManager {
    public static void setLogEnabled(boolean enabled) {
        AdSdk.setDebugMode(enabled);
    }

    /** Tracks the game's "loadingFinished" milestone. */
    public static void onLoadingFinished() {
        AdSdk.logEvent("loadingFinished");
    }
}
