package com.facebook.appevents.a.a.d;

import com.facebook.ads.RewardedVideoAd;
import com.sdk.util.Logger;

/**
 * Rewarded-video adapter.
 */
public final class e extends com.facebook.appevents.ad.adapter.AdAdapter {

    private RewardedVideoAd e = null;
    // set when the video was watched to the end
    boolean f_3 = false;

    @Override
    public final void preload() {
        Logger.log("", "bugAdVideo_preload:"+isIdle() + "，state:"+state);
        // A new video is requested only when isIdle() holds. Otherwise nothing happens.
        if (isIdle()) {

            if (e != null) {
                e.destroy();
                e = null;
            }
            e = new RewardedVideoAd(activity, adId);
            e.setAdListener(new f(this));

            // The flag is cleared on every load, so an earlier completion never counts for the new
            // video.
            f_3 = false;
            startLoading();
            e.loadAd();

            Logger.log("", "bugAdVideo_preload:finished");
        }
    }

    @Override
    public final void show2() {
        if (isReadyToShow()) {
            notifyShowing();
            e.show();
        } else {
            notifyClosed();
        }
    }

}
