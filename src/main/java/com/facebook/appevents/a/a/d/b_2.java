package com.facebook.appevents.a.a.d;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.sdk.util.Logger;

final class b_2 implements AdListener {

    private a_2 a;

    b_2(a_2 adapter) {
        this.a = adapter;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String errMsg = "banner(" +adError.getErrorCode() + ")" + adError.getErrorMessage();
        Logger.log("bannerTest", "facebook_onError(" + adError.getErrorCode() + ")" + adError.getErrorMessage());
        // On failure only the new banner is dropped. The old banner in f_3 keeps showing.
        a.notifyLoadError(errMsg);

        if (a.e != null) {
            a.e.destroy();
            a.e = null;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Logger.log("bannerTest", "facebook_onAdLoaded");
        a.notifyLoaded();

        // The old banner is destroyed only after its replacement has loaded, so the slot never
        // goes empty during a refresh.
        if (a.f_3 != null) {
            a.f_3.destroy();
            a.f_3 = null;
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Logger.log("bannerTest", "facebook_onAdClicked");
        a.notifyClicked();
        a.notifyPauseGame();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Logger.log("bannerTest", "facebook_onLoggingImpression");
    }

}
