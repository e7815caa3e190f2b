package com.facebook.appevents.a.a.h;

import android.support.annotation.NonNull;

import com.vungle.publisher.VungleAdEventListener;

final class d implements VungleAdEventListener {

    private String a;
    private c b;

    d(c adapter, String adId) {
        this.b = adapter;
        this.a = adId;
    }

    @Override
    public final void onAdEnd(@NonNull String placementId, boolean successfulView, boolean clicked) {
        if (placementId.equals(a)) {
            // A view that did not succeed is reported as notifyClosed(), the same as a failure.
            if (successfulView)
                b.notifyRewardGot();
            else
                b.notifyClosed();
        }
    }

    @Override
    public final void onAdStart(@NonNull String placementId) {
        if (placementId.equals(a)) {
            b.notifyPauseGame();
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
        if (placementId.equals(a) && available)
            b.notifyLoaded();
    }
}
