/*
 * Turns each native ad callback into a text record in the static calls list and prints it; entries
 * stay across uses in one JVM until the list is cleared.
 */
package com.facebook.appevents.ads;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native code (stubs/): a Robolectric shadow of AdJniHelper that records
 * each callback with its arguments, as "name(arg,arg)".
 */
@Implements(AdJniHelper.class)
public class ShadowAdJniHelper {
    public static final List<String> calls = new ArrayList<>();

    private static void record(String name, String... args) {
        String call = name + "(" + String.join(",", args) + ")";
        calls.add(call);
        System.out.println("native <- " + call);
    }

    @Implementation
    public static void nativeOnAdStartLoading(String key) {
        record("startLoading", key);
    }

    @Implementation
    public static void nativeOnAdLoadError(String key, String error) {
        record("loadError", key, error);
    }

    @Implementation
    public static void nativeOnAdLoaded(String key) {
        record("loaded", key);
    }

    @Implementation
    public static void nativeOnAdShow(String key, String adId) {
        record("show", key, adId);
    }

    @Implementation
    public static void nativeOnAdClicked(String key, String adId) {
        record("clicked", key, adId);
    }

    @Implementation
    public static void nativeOnPauseGameByAd(String key, String adId) {
        record("pause", key, adId);
    }

    @Implementation
    public static void nativeOnAdClosed(String key, String adId) {
        record("closed", key, adId);
    }

    @Implementation
    public static void nativeOnVideoAdRewardGot(String key, String adId) {
        record("reward", key, adId);
    }

    @Implementation
    public static void onSdkAdContinue(String key) {
        record("continue", key);
    }
}
