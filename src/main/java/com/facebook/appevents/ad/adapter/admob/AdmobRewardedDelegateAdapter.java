/*
 * Each rewarded slot uses the single Google Mobile Ads rewarded instance and listener owned by the
 * AdmobRewardedVideoAdapter that init takes from AdUtils at index 0. Before loading or showing,
 * the slot writes its ad id into that owner's currentKey, and the shared listener routes callbacks
 * to the slot registered under that key, so the slot that set the key last receives them. After a
 * show, cancelPending resets the owner's position-300 slots.
 */
package com.facebook.appevents.ad.adapter.admob;

import android.app.Activity;

import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ads.PendingItems;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Iterator;

/**
 * Rewarded slot that loads and shows through the shared instance owned by platform adapter 0.
 * Without that adapter, preload and show2 do nothing.
 */
public final class AdmobRewardedDelegateAdapter extends AdAdapter {
    private AdmobRewardedVideoAdapter rewardedAdapter = null;

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void init(Activity activity, String str, String str2, int i) {
        super.init(activity, str, str2, i);
        AdPlatformAdapter adPlatformAdapter = AdUtils.getAdPlatformAdapter(0);
        if (adPlatformAdapter != null) {
            // The cast assumes platform adapter 0 is the AdMob rewarded owner.
            AdmobRewardedVideoAdapter admobAdapter = (AdmobRewardedVideoAdapter) adPlatformAdapter;
            if (admobAdapter != null) {
                this.rewardedAdapter = admobAdapter;
            }
        }
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void preload() {
        super.preload();
        if (this.rewardedAdapter != null) {
            // Creates the shared instance and attaches the listener on first use, so they exist
            // before any load.
            this.rewardedAdapter.ensureRewardedAd();
            if (isIdle()) {
                // Points the coming load callbacks at this slot; a later preload or show from
                // another slot overwrites the key.
                this.rewardedAdapter.setCurrentKey(this.adId);
                AdRequest.Builder builder = new AdRequest.Builder();
                Iterator<String> it = PendingItems.getItems().iterator();
                while (it.hasNext()) {
                    builder.addTestDevice(it.next());
                }
                startLoading();
                AdRequest build = builder.build();
                // MobileAds returns the same process-wide rewarded instance that the owner holds,
                // so this load reports through the owner's listener.
                RewardedVideoAd rewardedVideoAdInstance = MobileAds.getRewardedVideoAdInstance(this.activity);
                rewardedVideoAdInstance.loadAd(this.adId, build);
            }
        }
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void show2() {
        super.show2();
        if (this.rewardedAdapter != null) {
            if (isReadyToShow()) {
                this.rewardedAdapter.setCurrentKey(this.adId);
                notifyShowing();
                MobileAds.getRewardedVideoAdInstance(this.activity).show();
                // cancelReady sets every non-Initing slot at position 300 back to Inited,
                // including this one if its position is 300, so those slots load again.
                this.rewardedAdapter.cancelPending();
                return;
            }
            // When nothing is loaded this reports Closed at once; without an owner nothing is
            // reported at all.
            notifyClosed();
        }
    }
}
