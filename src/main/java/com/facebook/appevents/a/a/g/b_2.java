package com.facebook.appevents.a.a.g;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds.FinishState;
import com.unity3d.ads.UnityAds.UnityAdsError;

final class b_2 implements IUnityAdsListener {

    private a_2 a;

    b_2(a_2 adapter) {
        this.a = adapter;
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        // Events for placement ids with no entry in adapters are dropped.
        if (a.adapters.containsKey(placementId))
            a.adapters.get(placementId).notifyLoaded();
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        if (a.adapters.containsKey(placementId))
            a.adapters.get(placementId).notifyPauseGame();
    }

    @Override
    public final void onUnityAdsFinish(String placementId, FinishState finishState) {
        if (a.adapters.containsKey(placementId)) {
            // Only a completed view reports the reward; skipped and errored endings report a close.
            if (finishState == FinishState.COMPLETED)
                a.adapters.get(placementId).notifyRewardGot();
            else a.adapters.get(placementId).notifyClosed();
        }
    }

    @Override
    public final void onUnityAdsError(UnityAdsError unityAdsError, String message) {
        // The message is used as the lookup key, so an error is routed only when its message
        // equals a placement id.
        if (a.adapters.containsKey(message))
            a.adapters.get(message).notifyLoadError("【" + unityAdsError.name() + "】" + message);
    }
}
