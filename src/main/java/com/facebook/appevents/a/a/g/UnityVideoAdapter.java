package com.facebook.appevents.a.a.g;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

public final class UnityVideoAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    @Override
    public final void init(Activity activity, String adPlatform, String adId, int adType) {
        super.init(activity, adPlatform, adId, adType);
    }

    @Override
    public final boolean isReady() {
        return UnityAds.isReady(adId);
    }

    @Override
    public final void show2() {
        // Readiness is checked again at show time, so an ad that is no longer ready reports a close
        // instead of showing.
        if (UnityAds.isReady(adId)) {
            // Showing is reported before show is requested.
            notifyShowing();
            UnityAds.show(activity, adId);
        } else notifyClosed();
    }
}
