/*
 * Forwards InterstitialAd callbacks to the owning slot. Unlike the banner, opening the ad also
 * pauses the game, and a failed load reports only the numeric code as text.
 */
package com.facebook.appevents.ad.adapter.admob;

import com.google.android.gms.ads.AdListener;

final class AdmobInterstitialListener extends AdListener {
    private AdmobInterstitialAdapter interstitial;

    AdmobInterstitialListener(AdmobInterstitialAdapter admobInterstitialAdapter) {
        this.interstitial = admobInterstitialAdapter;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        this.interstitial.notifyClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Code 3 is reported as the plain text "3".
        this.interstitial.notifyLoadError("" + i);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        this.interstitial.notifyClicked();
        this.interstitial.notifyPauseGame();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.interstitial.notifyLoaded();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        // The pause is queued before the super call; leaving the app later queues a click and then
        // a second pause.
        this.interstitial.notifyPauseGame();
        super.onAdOpened();
    }
}
