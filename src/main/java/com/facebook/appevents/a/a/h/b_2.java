package com.facebook.appevents.a.a.h;

import android.support.annotation.NonNull;

import com.sdk.util.Logger;
import com.vungle.publisher.VungleAdEventListener;

final class b_2 implements VungleAdEventListener {

    private String a;
    private a_2 b;

    b_2(a_2 adapter, String adId) {
        this.b = adapter;
        this.a = adId;
    }

    @Override
    public final void onAdEnd(@NonNull String placementId, boolean successfulView, boolean clicked) {
        // The listener receives events for every placement, so only this adapter's id is handled.
        if (placementId.equals(a)) {
            Logger.log("【ad", "AdAdapterVideoVungle_onAdEnd:" + placementId + ",adId:" + a);
            // Every end, including a successful or clicked view, is reported through notifyClosed(); notifyRewardGot() is
            // never called here.
            b.notifyClosed();
        }
    }

    @Override
    public final void onAdStart(@NonNull String placementId) {
        if (placementId.equals(a)) {
            Logger.log("【ad", "AdAdapterVideoVungle_onAdStart:" + placementId + ",adId:" + a);
            b.notifyPauseGame();
        }
    }

    /**
     * Play failures are ignored by this listener.
     */
    @Override
    public final void onUnableToPlayAd(
            @NonNull String placementId, String reason) {}

    @Override
    public final void onAdAvailabilityUpdate(
            @NonNull String placementId, boolean available) {}
}
