package com.facebook.appevents.a.a.d;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

final class f implements RewardedVideoAdListener {

    private e a;

    f(e adapter) {
        this.a = adapter;
    }

    /**
     * Completion is only recorded here. The outcome is decided when the video closes.
     */
    @Override
    public final void onRewardedVideoCompleted() {
        a.f_3 = true;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        a.notifyPauseGame();
    }

    @Override
    public final void onRewardedVideoClosed() {
        // Closing after completion reports the reward. Closing early reports a close.
        if (a.f_3) {
            a.notifyRewardGot();
        } else {
            a.notifyClosed();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        String errMsg = "【" +adError.getErrorCode() + "】" + adError.getErrorMessage();
        a.notifyLoadError(errMsg);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        a.notifyLoaded();
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // A click reports both a click and a game pause.
        a.notifyClicked();
        a.notifyPauseGame();
    }
}
