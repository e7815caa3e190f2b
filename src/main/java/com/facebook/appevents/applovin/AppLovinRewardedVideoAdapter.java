package com.facebook.appevents.applovin;

/**
 * AppLovin rewarded video slot (ad type 306, platform 3): the interstitial slot, shown as a
 * rewarded video.
 */
public final class AppLovinRewardedVideoAdapter extends AppLovinInterstitialAdapter {
    public AppLovinRewardedVideoAdapter() {
        rewarded = true;
    }
}
