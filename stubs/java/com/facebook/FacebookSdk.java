package com.facebook;

import android.content.Context;

import stub.ads.AdNetworks;

/** Stand-in for the Facebook SDK (stubs/): start-up calls back on the main looper. */
public final class FacebookSdk {
    public interface InitializeCallback {
        void onInitialized();
    }

    private static Context context;
    private static boolean debugEnabled;

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        FacebookSdk.context = context;
        AdNetworks.post(callback::onInitialized);
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
