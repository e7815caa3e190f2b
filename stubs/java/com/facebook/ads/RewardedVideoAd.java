package com.facebook.ads;

import android.content.Context;

import stub.ads.AdNetworks;

/** Stand-in for the Audience Network SDK (stubs/): a video played to its end unless the user closes it. */
public final class RewardedVideoAd extends LoadableAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (!takeLoaded()) {
            return false;
        }
        RewardedVideoAdListener l = (RewardedVideoAdListener) listener;
        AdNetworks.post(() -> l.onLoggingImpression(this));
        if (!AdNetworks.userClosesVideosEarly) {
            AdNetworks.post(l::onRewardedVideoCompleted);
        }
        AdNetworks.post(l::onRewardedVideoClosed);
        return true;
    }
}
