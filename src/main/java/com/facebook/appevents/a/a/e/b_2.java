package com.facebook.appevents.a.a.e;

import com.game.util.Logger;
import com.ironsource.c.e.k;
import com.ironsource.c.f.e;

/**
 * Rewarded-video listener. It routes events by ad id to adapters in b. Ids not found there are
 * only logged.
 */
final class b_2 implements e {

    private a_2 a;

    b_2(a_2 adapter) {
        this.a = adapter;
    }

    @Override
    public final void a(String adId) {
        Logger.log("IronSource","onRewardedVideoAdOpened:"+adId);
    }

    @Override
    public final void b(String adId) {
        Logger.log("IronSource","onRewardedVideoAdClosed:"+adId);

        // The reward flag is shared across all ad ids. It is cleared on every close of a known id.
        if (a.b.containsKey(adId)) {
            if (a.c) {
                ((com.facebook.appevents.a.a.a_2) a.b.get(adId)).t();
            } else {
                ((com.facebook.appevents.a.a.a_2) a.b.get(adId)).r();
            }
            a.c = false;
        }
    }

    @Override
    public final void a(String adId, boolean b) {
        Logger.log("IronSource","onRewardedVideoAvailabilityChanged:"+adId+",b:"+b);
        // Available calls o(). Unavailable calls a() with an empty message.
        if (b) {
            if (a.b.containsKey(adId)) {
                ((com.facebook.appevents.a.a.a_2) a.b.get(adId)).o();
            }
        } else {
            if (a.b.containsKey(adId)) {
                ((com.facebook.appevents.a.a.a_2) a.b.get(adId)).a("");
            }
        }

    }

    @Override
    public final void a(String adId, k info) {
        // The reward callback must arrive before the close for t() to be called. A late reward
        // would be counted at the next close instead.
        a.c = true;
        Logger.log("IronSource","onRewardedVideoAdRewarded:"+adId);
    }

    @Override
    public final void a(String adId, com.ironsource.c.d.b_2 error) {
        // Show failures are only logged and reach no adapter.
        Logger.log("IronSource","onRewardedVideoAdShowFailed:"+adId+",ironSourceError:"+error);
    }

    @Override
    public final void b(String adId, k info) {
        Logger.log("IronSource","onRewardedVideoAdClicked:"+adId);
        if (a.b.containsKey(adId)) {
            ((com.facebook.appevents.a.a.a_2) a.b.get(adId)).s();
        }
    }
}
