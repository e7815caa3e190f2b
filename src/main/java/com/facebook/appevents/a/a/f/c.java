package com.facebook.appevents.a.a.f;

import android.app.Activity;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ad.adapter.l;
import com.facebook.appevents.ad.adapter.m;
import com.game.util.Logger;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public final class c extends com.facebook.appevents.a.a.a_2 {

    private TJPlacement e = null;
    private a_2 f_3 = null;

    @Override
    public final void a(Activity activity, String adId, String adAppId, int adType) {
        super.a(activity,adId,adAppId,adType);

        // The initial state depends on whether Tapjoy is already connected.
        if (a_2.c) {
            d = l.Inited;
        } else {
            d = l.Initing;
        }

        // With no adapter registered, e stays null. Then b() does nothing, c() is false, and f()
        // calls r().
        m adAdapter  = AdUtils.getAdPlatformAdapter(8);
        if (adAdapter != null) {
            a_2 tapjoyadapter = (a_2)adAdapter;
            if (tapjoyadapter != null) {
                Logger.log("TJPlacement", "createtapjoy:" + adAppId);
                f_3 = tapjoyadapter;
                // The platform adapter is the placement listener, so request results route back
                // here by placement name.
                e = Tapjoy.getPlacement(adAppId,f_3);

                e.setVideoListener(new d(this));
            }
        }
    }

    @Override
    public final void b() {
        if (e != null) e.requestContent();
    }

    @Override
    public final boolean c() {
        if (e != null) {
            Logger.log("TJPlacement", "state:"+d+",isContentAvailable():"+e.isContentAvailable() + ",isContentReady:"+e.isContentReady());
        }
        // Content must be both available and ready. Either alone is not enough to show.
        return super.c() && e != null && e.isContentAvailable() && e.isContentReady();
    }

    @Override
    public final void f() {

        if (m() && e != null && e.isContentAvailable() && e.isContentReady()) {

            q();

            e.showContent();

        } else {
            r();
        }
    }

}
