/*
 * Caches the interstitial for its location and shows it only when both the base and Chartboost
 * report it ready. A failed show reports a close instead.
 */
package com.facebook.appevents.chartboost;

import com.chartboost.sdk.Chartboost;

/**
 * Chartboost interstitial slot (ad type 102); its ad id is the Chartboost location.
 */
public final class ChartboostInterstitialAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    @Override
    public final void preload() {
        // A cache request starts only when isIdle() holds, and startLoading() marks the slot
        // first.
        if (isIdle()) {
            startLoading();
            Chartboost.cacheInterstitial(adId);
        }
    }

    @Override
    public final boolean isReady() {
        return super.isReady() && Chartboost.hasInterstitial(adId);
    }

    @Override
    public final void show2() {
        if (isReady()) {
            notifyShowing();
            Chartboost.showInterstitial(adId);
        } else {
            notifyClosed();
        }
    }
}
