/*
 * Forwards rewarded-video SDK callbacks to one RewardedVideoAdapter. Completion only sets
 * adapter.completed, and the close callback later turns that flag into either a reward or a close.
 * Impressions pause the game, and clicks report a click plus a pause.
 */
package com.facebook.appevents.a.a.d;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

final class RewardedVideoListener implements RewardedVideoAdListener {

    private RewardedVideoAdapter adapter;

    RewardedVideoListener(RewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onRewardedVideoCompleted() {
        // Nothing is reported here. The reward waits for the close callback.
        adapter.completed = true;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // An impression marks the video on screen, so the game is paused here.
        adapter.notifyPauseGame();
    }

    @Override
    public final void onRewardedVideoClosed() {
        // Closing after completion reports the reward. Closing early reports a close.
        if (adapter.completed) {
            adapter.notifyRewardGot();
        } else {
            adapter.notifyClosed();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // For example, code 1001 with message "No fill" gives "【1001】No fill".
        String errMsg = "【" +adError.getErrorCode() + "】" + adError.getErrorMessage();
        adapter.notifyLoadError(errMsg);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        adapter.notifyLoaded();
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // A click reports both a click and a game pause.
        adapter.notifyClicked();
        adapter.notifyPauseGame();
    }
}
