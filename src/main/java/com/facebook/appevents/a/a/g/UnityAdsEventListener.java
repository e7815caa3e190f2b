/*
 * Routes Unity Ads callbacks to per-placement adapters: each callback looks up the placement id in
 * UnityInitAdapter's adapters map and, only when an entry exists, calls the matching notify method
 * on it. Only a reference to UnityInitAdapter is held, so entries added to the map after
 * initialization are still reached.
 */
package com.facebook.appevents.a.a.g;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds.FinishState;
import com.unity3d.ads.UnityAds.UnityAdsError;

final class UnityAdsEventListener implements IUnityAdsListener {

    private UnityInitAdapter adapter;

    UnityAdsEventListener(UnityInitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        // Events for placement ids with no entry in adapters are dropped.
        if (adapter.adapters.containsKey(placementId))
            adapter.adapters.get(placementId).notifyLoaded();
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        if (adapter.adapters.containsKey(placementId))
            adapter.adapters.get(placementId).notifyPauseGame();
    }

    @Override
    public final void onUnityAdsFinish(String placementId, FinishState finishState) {
        if (adapter.adapters.containsKey(placementId)) {
            // Only a completed view reports the reward; skipped and errored endings report a close.
            if (finishState == FinishState.COMPLETED)
                adapter.adapters.get(placementId).notifyRewardGot();
            else adapter.adapters.get(placementId).notifyClosed();
        }
    }

    @Override
    public final void onUnityAdsError(UnityAdsError unityAdsError, String message) {
        // The error callback has no placement id, so the message is used as the map key; for error
        // name E and message m the text sent is 【E】m.
        if (adapter.adapters.containsKey(message))
            adapter.adapters.get(message).notifyLoadError("【" + unityAdsError.name() + "】" + message);
    }
}
