package com.facebook.appevents.a.a.h;

import android.app.Activity;

import com.common.log.Logger;
import com.facebook.appevents.ad.adapter.l;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

public final class a_2 extends com.facebook.appevents.a.a.a_2 {

    @Override
    public final void a(Activity activity, String adPlatform, String adId, int adType) {
        super.a(activity, adPlatform, adId, adType);

        // e.c starts true and is false only between e.a() and a successful init, so an adapter
        // made in that window starts as Initing.
        if (e.c)
            d = l.Inited;
        else
            d = l.Initing;

        // Each adapter adds its own listener; e.c() clears them all at once.
        VunglePub.getInstance().addEventListeners(new b_2(this, adId));
    }

    @Override
    public final boolean c() {
        // All three conditions must hold; if the SDK is not initialized, isAdPlayable is not
        // asked.
        boolean result = super.c()
                && VunglePub.getInstance().isInitialized()
                && VunglePub.getInstance().isAdPlayable(a);
        Logger.log("【ad", "AdAdapterVideoVungle_isReady:" + result);
        return result;
    }

    @Override
    public final void b() {
        if (!VunglePub.getInstance().isInitialized()) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_onSdkAdLoadError:" + a);
            p();
        } else if (!VunglePub.getInstance().isAdPlayable(a)) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_loadAd:" + a);
            // NoFill is reported before loading starts; the b_2 listener never calls o(), so a
            // later load shows up only through c().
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
