package com.unity3d.ads;

import android.app.Activity;

import stub.ads.AdNetworks;

/**
 * Stand-in for the Unity Ads SDK (stubs/). After start-up with a game id, every non-empty placement
 * has an ad ready while the device is online; a show plays it and readies the next one.
 */
public final class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED, SHOW_ERROR
    }

    private static Activity activity;
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.listener = listener;
        initialized = gameId != null && !gameId.isEmpty();
        if (!initialized) {
            AdNetworks.post(() -> listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "empty game id"));
        }
    }

    public static boolean isReady(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty() && AdNetworks.online(activity);
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            AdNetworks.post(() -> listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId));
            return;
        }
        FinishState result = AdNetworks.userClosesVideosEarly ? FinishState.SKIPPED : FinishState.COMPLETED;
        AdNetworks.post(() -> listener.onUnityAdsStart(placementId), () -> listener.onUnityAdsFinish(placementId, result),
                () -> listener.onUnityAdsReady(placementId));
    }
}
