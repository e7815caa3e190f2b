/*
 * Receives banner SDK callbacks for one BannerAdapter and forwards them to its notify methods. It
 * also finishes the swap that preload() starts: a successful load destroys the previous banner,
 * and an error destroys the new one. A click reports both a click and a game pause. Impressions
 * are only logged.
 */
package com.facebook.appevents.a.a.d;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.sdk.util.Logger;

final class BannerListener implements AdListener {

    private BannerAdapter adapter;

    BannerListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // For example, error code 1001 with message "No fill" gives "banner(1001)No fill".
        String errMsg = "banner(" +adError.getErrorCode() + ")" + adError.getErrorMessage();
        Logger.log("bannerTest", "facebook_onError(" + adError.getErrorCode() + ")" + adError.getErrorMessage());
        // On failure only the new banner is dropped. The old banner in oldBannerView keeps showing.
        adapter.notifyLoadError(errMsg);

        if (adapter.bannerView != null) {
            adapter.bannerView.destroy();
            adapter.bannerView = null;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Logger.log("bannerTest", "facebook_onAdLoaded");
        // The adapter is told of the load before the old banner is torn down.
        adapter.notifyLoaded();

        if (adapter.oldBannerView != null) {
            adapter.oldBannerView.destroy();
            adapter.oldBannerView = null;
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Logger.log("bannerTest", "facebook_onAdClicked");
        adapter.notifyClicked();
        adapter.notifyPauseGame();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Logger.log("bannerTest", "facebook_onLoggingImpression");
    }

}
