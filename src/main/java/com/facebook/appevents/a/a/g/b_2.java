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
        // Events for placement ids with no entry in b are dropped.
        if (a.b.containsKey(placementId))
            a.b.get(placementId).o();
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        if (a.b.containsKey(placementId))
            a.b.get(placementId).u();
    }

    @Override
    public final void onUnityAdsFinish(String placementId, FinishState finishState) {
        if (a.b.containsKey(placementId)) {
            // Only a completed view reports t(); skipped and errored endings both report r().
            if (finishState == FinishState.COMPLETED)
                a.b.get(placementId).t();
            else a.b.get(placementId).r();
        }
    }

    @Override
    public final void onUnityAdsError(UnityAdsError unityAdsError, String message) {
        // The message is used as the lookup key, so an error is routed only when its message
        // equals a placement id.
        if (a.b.containsKey(message))
            a.b.get(message).a("【" + unityAdsError.name() + "】" + message);
    }
}
