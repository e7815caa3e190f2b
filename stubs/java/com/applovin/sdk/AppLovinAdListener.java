package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (stubs/): the ad events, by zone. */
public interface AppLovinAdListener {
    void adReceived(String zoneId);

    void failedToReceiveAd(String zoneId, int errorCode);

    void adDisplayed(String zoneId);

    void userRewardVerified(String zoneId);

    void adHidden(String zoneId);
}
