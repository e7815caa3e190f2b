/*
 * Requests a rewarded video while isIdle() holds, destroying any earlier instance and clearing
 * completed first. show2() shows it when isReadyToShow() holds and otherwise reports a close.
 * RewardedVideoListener sets completed and reads it at close to choose between reward and close.
 */
package com.facebook.appevents.a.a.d;

import com.facebook.ads.RewardedVideoAd;
import com.sdk.util.Logger;

public final class RewardedVideoAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    private RewardedVideoAd rewardedVideoAd = null;
    // set when the video was watched to the end
    boolean completed = false;

    @Override
    public final void preload() {
        Logger.log("", "bugAdVideo_preload:"+isIdle() + "，state:"+state);
        // A new video is requested only when isIdle() holds. Otherwise nothing happens.
        if (isIdle()) {

            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                rewardedVideoAd = null;
            }
            rewardedVideoAd = new RewardedVideoAd(activity, adId);
            rewardedVideoAd.setAdListener(new RewardedVideoListener(this));

            // Cleared before the new load so a completion from the previous video cannot turn this
            // video's close into a reward.
            completed = false;
            startLoading();
            rewardedVideoAd.loadAd();

            Logger.log("", "bugAdVideo_preload:finished");
        }
    }

    @Override
    public final void show2() {
        // When not ready, notifyClosed() lets the caller stop waiting.
        if (isReadyToShow()) {
            notifyShowing();
            rewardedVideoAd.show();
        } else {
            notifyClosed();
        }
    }

}
