package com.facebook.appevents.a.a.e;

import com.sdk.util.Logger;
import com.ironsource.c.e.k;
import com.ironsource.c.f.e;

/**
 * Rewarded-video listener. It routes events by ad id to adapters. Ids not found there are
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
        if (a.adapters.containsKey(adId)) {
            if (a.c) {
                ((com.facebook.appevents.ad.adapter.AdAdapter) a.adapters.get(adId)).notifyRewardGot();
            } else {
                ((com.facebook.appevents.ad.adapter.AdAdapter) a.adapters.get(adId)).notifyClosed();
            }
            a.c = false;
        }
    }

    @Override
    public final void a(String adId, boolean b) {
        Logger.log("IronSource","onRewardedVideoAvailabilityChanged:"+adId+",b:"+b);
        // Available reports loaded. Unavailable reports a load error with an empty message.
        if (b) {
            if (a.adapters.containsKey(adId)) {
                ((com.facebook.appevents.ad.adapter.AdAdapter) a.adapters.get(adId)).notifyLoaded();
            }
        } else {
            if (a.adapters.containsKey(adId)) {
                ((com.facebook.appevents.ad.adapter.AdAdapter) a.adapters.get(adId)).notifyLoadError("");
            }
        }

    }

    @Override
    public final void a(String adId, k info) {
        // The reward callback must arrive before the close for the reward to be reported. A late reward
        // would be counted at the next close instead.
        a.c = true;
        Logger.log("IronSource","onRewardedVideoAdRewarded:"+adId);
    }

    @Override
    public final void a(String adId, com.ironsource.c.d.b_2 error) {
        // A show failure closes the slot, as show2 does when no video is ready.
        Logger.log("IronSource","onRewardedVideoAdShowFailed:"+adId+",ironSourceError:"+error);
        if (a.adapters.containsKey(adId)) {
            ((com.facebook.appevents.ad.adapter.AdAdapter) a.adapters.get(adId)).notifyClosed();
        }
    }

    @Override
    public final void b(String adId, k info) {
        Logger.log("IronSource","onRewardedVideoAdClicked:"+adId);
        if (a.adapters.containsKey(adId)) {
            ((com.facebook.appevents.ad.adapter.AdAdapter) a.adapters.get(adId)).notifyClicked();
        }
    }
}
