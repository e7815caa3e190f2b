/*
 * Routes callbacks of the shared rewarded instance to the slot registered under the owner's
 * currentKey, and drops them when no slot matches. Reward and completion only set the owner's
 * rewarded flag; on close the flag chooses between notifyRewardGot and notifyClosed and is then
 * cleared. Opening does nothing, the start of the video pauses the game, and leaving the app
 * reports a click and then a pause.
 */
package com.facebook.appevents.ad.adapter.admob;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class AdmobRewardedVideoListener implements RewardedVideoAdListener {
    private AdmobRewardedVideoAdapter owner;

    AdmobRewardedVideoListener(AdmobRewardedVideoAdapter admobRewardedVideoAdapter) {
        this.owner = admobRewardedVideoAdapter;
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewardedVideoAdLoaded() {
        // currentKey is read when the callback arrives, so if another slot changed it after this
        // load began, the loaded notice goes to that slot.
        if (this.owner.adapters.containsKey(this.owner.currentKey)) {
            this.owner.adapters.get(this.owner.currentKey).notifyLoaded();
        }
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewardedVideoAdOpened() {
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewardedVideoStarted() {
        if (this.owner.adapters.containsKey(this.owner.currentKey)) {
            this.owner.adapters.get(this.owner.currentKey).notifyPauseGame();
        }
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewardedVideoAdClosed() {
        if (this.owner.adapters.containsKey(this.owner.currentKey)) {
            // onRewarded followed by close gives notifyRewardGot; a close with neither reward
            // callback before it gives notifyClosed.
            if (this.owner.rewarded) {
                this.owner.adapters.get(this.owner.currentKey).notifyRewardGot();
            } else {
                this.owner.adapters.get(this.owner.currentKey).notifyClosed();
            }
        }
        // Cleared even when no slot matched, so a reward never carries over to the next show.
        this.owner.rewarded = false;
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewarded(RewardItem rewardItem) {
        this.owner.rewarded = true;
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewardedVideoAdLeftApplication() {
        if (this.owner.adapters.containsKey(this.owner.currentKey)) {
            this.owner.adapters.get(this.owner.currentKey).notifyClicked();
            this.owner.adapters.get(this.owner.currentKey).notifyPauseGame();
        }
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewardedVideoAdFailedToLoad(int i) {
        if (this.owner.adapters.containsKey(this.owner.currentKey)) {
            // Code 3 is labelled No Fill; any other code is passed as its number, so 0 becomes
            // 【0】.
            switch (i) {
                case 3:
                    this.owner.adapters.get(this.owner.currentKey).notifyLoadError("【No Fill】");
                    return;
                default:
                    this.owner.adapters.get(this.owner.currentKey).notifyLoadError("【" + i + "】");
                    return;
            }
        }
    }

    @Override // com.google.android.gms.ads.reward.RewardedVideoAdListener
    public final void onRewardedVideoCompleted() {
        // Completing the video counts the same as onRewarded, so reaching the end is enough for
        // close to report a reward.
        this.owner.rewarded = true;
    }
}
