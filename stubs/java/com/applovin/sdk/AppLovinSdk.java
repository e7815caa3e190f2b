package com.applovin.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import stub.ads.AdNetworks;

/**
 * Stand-in for the AppLovin SDK (stubs/). After start-up with an SDK key, loading a named zone
 * fills while the device is online; a rewarded show plays to the end unless the user closes it
 * early.
 */
public final class AppLovinSdk {
    public static final int NO_FILL = 204;
    public static final int NO_NETWORK = -103;

    private static Context context;
    private static AppLovinAdListener listener;
    private static boolean initialized;
    private static final Set<String> ready = new HashSet<>();

    public static void initializeSdk(Context context, String sdkKey, AppLovinAdListener listener) {
        AppLovinSdk.context = context;
        AppLovinSdk.listener = listener;
        initialized = sdkKey != null && !sdkKey.isEmpty();
    }

    public static void loadAd(String zoneId) {
        int error = !AdNetworks.online(context) ? NO_NETWORK
                : !initialized || zoneId == null || zoneId.isEmpty() ? NO_FILL : 0;
        AdNetworks.post(() -> {
            if (error == 0) {
                ready.add(zoneId);
                listener.adReceived(zoneId);
            } else {
                listener.failedToReceiveAd(zoneId, error);
            }
        });
    }

    public static boolean isAdReady(String zoneId) {
        return ready.contains(zoneId);
    }

    public static void showAd(String zoneId, boolean rewarded) {
        if (!ready.remove(zoneId)) {
            return;
        }
        AdNetworks.post(() -> listener.adDisplayed(zoneId));
        if (rewarded && !AdNetworks.userClosesVideosEarly) {
            AdNetworks.post(() -> listener.userRewardVerified(zoneId));
        }
        AdNetworks.post(() -> listener.adHidden(zoneId));
    }
}
