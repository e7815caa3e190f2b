package com.facebook.appevents.a.a.h;

import android.support.annotation.NonNull;

import com.vungle.publisher.VungleAdEventListener;

final class VungleRewardListener implements VungleAdEventListener {

    private String adId;
    private VungleRewardAdapter adapter;

    VungleRewardListener(VungleRewardAdapter adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public final void onAdEnd(@NonNull String placementId, boolean successfulView, boolean clicked) {
        if (placementId.equals(adId)) {
            // A view that did not succeed is reported as notifyClosed(), the same as a failure.
            if (successfulView)
                adapter.notifyRewardGot();
            else
                adapter.notifyClosed();
        }
    }

    @Override
    public final void onAdStart(@NonNull String placementId) {
        if (placementId.equals(adId)) {
            adapter.notifyPauseGame();
        }
    }

    @Override
    public final void onUnableToPlayAd(
            @NonNull String placementId, String reason) {}

    @Override
    public final void onAdAvailabilityUpdate(
            @NonNull String placementId, boolean available) {
        // Only a true update for this adapter's placement reports notifyLoaded(); loss of availability is not
        // reported.
        if (placementId.equals(adId) && available)
            adapter.notifyLoaded();
    }
}
