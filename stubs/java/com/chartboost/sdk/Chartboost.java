package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import stub.ads.AdNetworks;

/**
 * Stand-in for the Chartboost SDK (stubs/). Caching a named location fills while the device is
 * online; a shown interstitial stays on screen until the next main-looper turn, and the back key
 * closes it before that.
 */
public final class Chartboost {
    private static Activity activity;
    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<>();
    private static String onScreen;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void cacheInterstitial(String location) {
        String error = !AdNetworks.online(activity) ? "INTERNET_UNAVAILABLE"
                : location == null || location.isEmpty() ? "NO_AD_FOUND" : null;
        AdNetworks.post(() -> {
            if (error == null) {
                cached.add(location);
                delegate.didCacheInterstitial(location);
            } else {
                delegate.didFailToLoadInterstitial(location, error);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        if (!cached.remove(location)) {
            return;
        }
        onScreen = location;
        AdNetworks.post(() -> {
            if (location.equals(onScreen)) {
                delegate.didDisplayInterstitial(location);
            }
        }, () -> close(location));
    }

    /** Closes the interstitial on screen; true when there was one. */
    public static boolean onBackPressed() {
        return onScreen != null && close(onScreen);
    }

    private static boolean close(String location) {
        if (!location.equals(onScreen)) {
            return false;
        }
        onScreen = null;
        delegate.didCloseInterstitial(location);
        return true;
    }
}
