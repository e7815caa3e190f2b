package com.facebook.appevents.a.a.h;

import android.app.Activity;

import com.common.log.Logger;
import com.facebook.appevents.ad.adapter.l;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

public final class c extends com.facebook.appevents.a.a.a_2 {

    @Override
    public final void a(Activity activity, String adPlatform, String adId, int adType) {
        super.a(activity, adPlatform, adId, adType);

        if (e.c)
            d = l.Inited;
        else
            d = l.Initing;
        // Listener d, unlike b_2, reports t() for a successful view and o() when the placement
        // becomes available.
        VunglePub.getInstance().addEventListeners(new d(this, adId));
    }

    @Override
    public final void b() {
        if (!VunglePub.getInstance().isInitialized()) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_onSdkAdLoadError:" + a);
            p();
        } else if (!VunglePub.getInstance().isAdPlayable(a)) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_loadAd:" + a);
            // NoFill is reported at once; if the load later succeeds, d's availability callback
            // reports o().
            a("NoFill");
            VunglePub.getInstance().loadAd(a);
        } else {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_onSdkAdLoaded:" + a);
            o();
        }
    }

    @Override
    public final void f() {
        // Both m() and a playable ad are required; otherwise r() is reported and nothing plays.
        if (m() && VunglePub.getInstance().isAdPlayable(a)) {
            q();
            AdConfig config = new AdConfig();
            config.setSoundEnabled(true);
            VunglePub.getInstance().playAd(a, config);
            Logger.log("【ad", "AdAdapterVideoVungle_show:" + a);
        } else {
            Logger.log("【ad", "AdAdapterVideoVungle_show:fail");
            r();
        }
    }
}
