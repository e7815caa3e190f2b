package com.facebook.appevents.applovin;

import com.applovin.sdk.AppLovinSdk;

/**
 * AppLovin interstitial slot (ad type 103); its ad id is the zone id.
 */
public class AppLovinInterstitialAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    // whether a show plays as a rewarded video
    protected boolean rewarded = false;

    @Override
    public final void preload() {
        if (isIdle()) {
            startLoading();
            AppLovinSdk.loadAd(adId);
        }
    }

    @Override
    public final boolean isReady() {
        return super.isReady() && AppLovinSdk.isAdReady(adId);
    }

    @Override
    public final void show2() {
        if (isReady()) {
            notifyShowing();
            AppLovinSdk.showAd(adId, rewarded);
        } else {
            notifyClosed();
        }
    }
}
