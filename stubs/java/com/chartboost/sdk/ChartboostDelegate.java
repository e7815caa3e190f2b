package com.chartboost.sdk;

/** Stand-in for the Chartboost SDK (stubs/): the interstitial events, by location. */
public interface ChartboostDelegate {
    void didCacheInterstitial(String location);

    void didFailToLoadInterstitial(String location, String error);

    void didDisplayInterstitial(String location);

    void didClickInterstitial(String location);

    void didCloseInterstitial(String location);
}
