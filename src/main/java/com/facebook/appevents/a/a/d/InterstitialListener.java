package com.facebook.appevents.a.a.d;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Forwards interstitial events to the adapter. Dismissal reports through notifyClosed(), the same call made
 * when no ad could be shown.
 */
final class InterstitialListener implements InterstitialAdListener {

    private InterstitialAdapter adapter;

    InterstitialListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        adapter.notifyPauseGame();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        adapter.notifyClosed();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String errMsg = "【" +adError.getErrorCode() + "】" + adError.getErrorMessage();
        adapter.notifyLoadError(errMsg);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        adapter.notifyLoaded();
    }

    @Override
    public final void onAdClicked(Ad ad) {
        adapter.notifyClicked();
    }

    /**
     * Impressions are ignored. Display already reports through notifyPauseGame().
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
