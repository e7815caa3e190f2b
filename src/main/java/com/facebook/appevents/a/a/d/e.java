package com.facebook.appevents.a.a.d;

import com.facebook.ads.RewardedVideoAd;
import com.game.util.Logger;

/**
 * Rewarded-video adapter.
 */
public final class e extends com.facebook.appevents.a.a.a_2 {

    private RewardedVideoAd e = null;
    // set when the video was watched to the end
    boolean f_3 = false;

    @Override
    public final void b() {
        Logger.log("", "bugAdVideo_preload:"+l() + "，state:"+d);
        // A new video is requested only when l() holds. Otherwise nothing happens.
        if (l()) {

            if (e != null) {
                e.destroy();
                e = null;
            }
            e = new RewardedVideoAd(c, a);
            e.setAdListener(new f(this));

            // The flag is cleared on every load, so an earlier completion never counts for the new
            // video.
            f_3 = false;
            n();
            e.loadAd();

            Logger.log("", "bugAdVideo_preload:finished");
        }
    }

    @Override
    public final void f() {
        if (m()) {
            q();
            e.show();
        } else {
            r();
        }
    }

}
