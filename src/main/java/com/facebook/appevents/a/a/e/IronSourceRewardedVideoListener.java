package com.facebook.appevents.a.a.e;

import com.sdk.util.Logger;
import com.ironsource.c.e.k;
import com.ironsource.c.f.e;

/**
 * Rewarded-video listener. It routes events by ad id to adapters. Ids not found there are
 * only logged.
 */
final class IronSourceRewardedVideoListener implements e {

    private IronSourceInitAdapter adapter;

    IronSourceRewardedVideoListener(IronSourceInitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(String adId) {
        Logger.log("IronSource","onRewardedVideoAdOpened:"+adId);
    }

    @Override
    public final void b(String adId) {
        Logger.log("IronSource","onRewardedVideoAdClosed:"+adId);

        // The reward flag is shared across all ad ids. It is cleared on every close of a known id.
        if (adapter.adapters.containsKey(adId)) {
            if (adapter.rewarded) {
                adapter.adapters.get(adId).notifyRewardGot();
            } else {
                adapter.adapters.get(adId).notifyClosed();
            }
            adapter.rewarded = false;
        }
    }

    @Override
    public final void a(String adId, boolean b) {
        Logger.log("IronSource","onRewardedVideoAvailabilityChanged:"+adId+",b:"+b);
        // Available reports loaded. Unavailable reports a load error with an empty message.
        if (b) {
            if (adapter.adapters.containsKey(adId)) {
                adapter.adapters.get(adId).notifyLoaded();
            }
        } else {
            if (adapter.adapters.containsKey(adId)) {
                adapter.adapters.get(adId).notifyLoadError("");
            }
        }

    }

    @Override
    public final void a(String adId, k info) {
        // The reward callback must arrive before the close for the reward to be reported. A late reward
        // would be counted at the next close instead.
        adapter.rewarded = true;
        Logger.log("IronSource","onRewardedVideoAdRewarded:"+adId);
    }

    @Override
    public final void a(String adId, com.ironsource.c.d.b_2 error) {
        // A show failure closes the slot, as show2 does when no video is ready.
        Logger.log("IronSource","onRewardedVideoAdShowFailed:"+adId+",ironSourceError:"+error);
        if (adapter.adapters.containsKey(adId)) {
            adapter.adapters.get(adId).notifyClosed();
        }
    }

    @Override
    public final void b(String adId, k info) {
        Logger.log("IronSource","onRewardedVideoAdClicked:"+adId);
        if (adapter.adapters.containsKey(adId)) {
            adapter.adapters.get(adId).notifyClicked();
        }
    }
}
