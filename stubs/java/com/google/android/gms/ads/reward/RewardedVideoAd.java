package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import stub.ads.AdNetworks;

/**
 * Stand-in for the AdMob SDK (stubs/): the one rewarded video of the app. A load fills when the unit
 * id is set and the device is online; a show plays the video to its end, unless the user closes it
 * early.
 */
public final class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        int error = !AdNetworks.online(context) ? AdRequest.ERROR_CODE_NETWORK_ERROR
                : adUnitId == null || adUnitId.isEmpty() ? AdRequest.ERROR_CODE_NO_FILL : -1;
        AdNetworks.post(() -> {
            if (error < 0) {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailedToLoad(error);
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedVideoAdListener l = listener;
        AdNetworks.post(l::onRewardedVideoAdOpened, l::onRewardedVideoStarted);
        if (!AdNetworks.userClosesVideosEarly) {
            AdNetworks.post(l::onRewardedVideoCompleted, () -> l.onRewarded(new RewardItem()));
        }
        AdNetworks.post(l::onRewardedVideoAdClosed);
    }

    /** The stand-in plays nothing in the background, so pausing and resuming change nothing. */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        loaded = false;
    }
}
