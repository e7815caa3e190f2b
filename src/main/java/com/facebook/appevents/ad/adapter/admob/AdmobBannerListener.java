/*
 * Forwards AdView callbacks to the owning banner slot's notify methods; onAdOpened only logs and
 * leaves the slot's state as it is.
 */
package com.facebook.appevents.ad.adapter.admob;

import com.sdk.util.Logger;
import com.google.android.gms.ads.AdListener;

final class AdmobBannerListener extends AdListener {
    private AdmobBannerAdapter banner;

    AdmobBannerListener(AdmobBannerAdapter admobBannerAdapter) {
        this.banner = admobBannerAdapter;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        Logger.log("bannerTest", "admob_onAdClosed");
        super.onAdClosed();
        this.banner.notifyClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(int i) {
        Logger.log("bannerTest", "admob_onAdFailedToLoad:" + i);
        super.onAdFailedToLoad(i);
        // The integer code becomes text in the message, so code 3 is reported as "error 3".
        this.banner.notifyLoadError("error " + i);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLeftApplication() {
        Logger.log("bannerTest", "admob_onAdLeftApplication");
        super.onAdLeftApplication();
        // Leaving the app is reported as a click followed by a game pause, queued in that order.
        this.banner.notifyClicked();
        this.banner.notifyPauseGame();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        Logger.log("bannerTest", "admob_onAdLoaded");
        super.onAdLoaded();
        this.banner.notifyLoaded();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        Logger.log("bannerTest", "admob_onAdOpened");
        super.onAdOpened();
    }
}
