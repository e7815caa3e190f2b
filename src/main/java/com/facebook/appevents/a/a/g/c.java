package com.facebook.appevents.a.a.g;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

public final class c extends com.facebook.appevents.a.a.a_2 {

    @Override
    public final void a(Activity activity, String adPlatform, String adId, int adType) {
        super.a(activity, adPlatform, adId, adType);
    }

    @Override
    public final boolean c() {
        return UnityAds.isReady(a);
    }

    @Override
    public final void f() {
        // Readiness is checked again at show time, so an ad that is no longer ready reports r()
        // instead of showing.
        if (UnityAds.isReady(a)) {
            // q() is reported before show is requested.
            q();
            UnityAds.show(c, a);
        } else r();
    }
}
