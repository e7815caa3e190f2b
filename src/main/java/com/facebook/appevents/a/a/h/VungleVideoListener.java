/*
 * Forwards Vungle ad events for one placement to one VungleVideoAdapter: each callback compares
 * the event's placement id with the adId given at construction and ignores all others. Only start
 * and end reach the adapter; unable-to-play and availability callbacks do nothing.
 */
package com.facebook.appevents.a.a.h;

import android.support.annotation.NonNull;

import com.sdk.util.Logger;
import com.vungle.publisher.VungleAdEventListener;

final class VungleVideoListener implements VungleAdEventListener {

    private String adId;
    private VungleVideoAdapter adapter;

    VungleVideoListener(VungleVideoAdapter adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public final void onAdEnd(@NonNull String placementId, boolean successfulView, boolean clicked) {
        if (placementId.equals(adId)) {
            Logger.log("【ad", "AdAdapterVideoVungle_onAdEnd:" + placementId + ",adId:" + adId);
            // Every end, including a successful or clicked view, is reported through notifyClosed(); notifyRewardGot() is
            // never called here.
            adapter.notifyClosed();
        }
    }

    @Override
    public final void onAdStart(@NonNull String placementId) {
        if (placementId.equals(adId)) {
            Logger.log("【ad", "AdAdapterVideoVungle_onAdStart:" + placementId + ",adId:" + adId);
            adapter.notifyPauseGame();
        }
    }

    /**
     * Neither a play failure nor its reason is forwarded, so the adapter gets no close from this
     * listener for it.
     */
    @Override
    public final void onUnableToPlayAd(
            @NonNull String placementId, String reason) {}

    @Override
    public final void onAdAvailabilityUpdate(
            @NonNull String placementId, boolean available) {}
}
