package com.facebook.appevents.a.a.d;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Forwards interstitial events to the adapter. Dismissal reports through notifyClosed(), the same call made
 * when no ad could be shown.
 */
final class d implements InterstitialAdListener {

    private c a;

    d(c adapter) {
        this.a = adapter;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        a.notifyPauseGame();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        a.notifyClosed();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String errMsg = "【" +adError.getErrorCode() + "】" + adError.getErrorMessage();
        a.notifyLoadError(errMsg);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        a.notifyLoaded();
    }

    @Override
    public final void onAdClicked(Ad ad) {
        a.notifyClicked();
    }

    /**
     * Impressions are ignored. Display already reports through notifyPauseGame().
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
