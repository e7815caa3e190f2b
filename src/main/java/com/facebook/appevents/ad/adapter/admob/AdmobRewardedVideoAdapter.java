/*
 * Platform-level owner for AdMob rewarded video. init starts the SDK with the given id string, and
 * the class keeps the single rewarded instance, the key of the slot being served and a reward flag
 * that AdmobRewardedVideoListener sets and clears. Slots in the inherited adapters map reach it
 * through AdmobRewardedDelegateAdapter, which calls ensureRewardedAd before loading. Pause, resume
 * and destroy reach the instance only once it exists.
 */
package com.facebook.appevents.ad.adapter.admob;

import android.app.Activity;

import com.sdk.util.Logger;
import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class AdmobRewardedVideoAdapter extends AdPlatformAdapter {
    private RewardedVideoAd rewardedAd = null;
    /**
     * Key the listener looks up in adapters; the delegate slot sets it before each load and show.
     */
    String currentKey = "";
    /**
     * Set by onRewarded or onRewardedVideoCompleted and cleared on close; it decides whether close
     * reports a reward.
     */
    boolean rewarded = false;

    @Override // com.facebook.appevents.ad.adapter.AdPlatformAdapter
    public final void init(Activity activity, int i, String str) {
        super.init(activity, i, str);
        MobileAds.initialize(activity, str);
        Logger.log("【ad】AdAdapterAdmob", "int_adPlatform:" + i + ",idList:" + str);
    }

    public final void ensureRewardedAd() {
        if (this.rewardedAd == null) {
            this.rewardedAd = MobileAds.getRewardedVideoAdInstance(this.activity);
            this.rewardedAd.setRewardedVideoAdListener(new AdmobRewardedVideoListener(this));
        }
    }

    public final void setCurrentKey(String str) {
        this.currentKey = str;
    }

    public final void cancelPending() {
        // Walks every registered slot; those at position 300 go back to Inited unless they are
        // Initing.
        for (String str : this.adapters.keySet()) {
            AdAdapter adAdapter = this.adapters.get(str);
            if (adAdapter.getPosition() == 300) {
                adAdapter.cancelReady();
            }
        }
    }

    @Override // com.facebook.appevents.ad.adapter.AdPlatformAdapter
    public final void onPause() {
        super.onPause();
        if (this.rewardedAd != null) {
            this.rewardedAd.pause(this.activity);
        }
    }

    @Override // com.facebook.appevents.ad.adapter.AdPlatformAdapter
    public final void onResume() {
        super.onResume();
        if (this.rewardedAd != null) {
            this.rewardedAd.resume(this.activity);
        }
    }

    @Override // com.facebook.appevents.ad.adapter.AdPlatformAdapter
    public final void onDestroy() {
        super.onDestroy();
        if (this.rewardedAd != null) {
            this.rewardedAd.destroy(this.activity);
        }
    }
}
