/*
 * Wraps one Google Mobile Ads InterstitialAd per slot, created on the first preload with the
 * slot's ad unit id and AdmobInterstitialListener. A load is requested only while the base state
 * is idle, so repeat preloads during loading or while loaded do nothing. show2 and onUpdate share
 * one show path and differ only in the activity transition. When nothing is loaded, both report
 * Closed instead of showing.
 */
package com.facebook.appevents.ad.adapter.admob;

import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ads.PendingItems;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Iterator;

import org.cocos2dx.lib.R;

/**
 * Interstitial slot. preload creates the ad once and loads it when the slot is idle. show2 and
 * onUpdate show it if it is loaded.
 */
public final class AdmobInterstitialAdapter extends AdAdapter {
    private InterstitialAd interstitialAd = null;

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void preload() {
        super.preload();
        // Created only once, so later preloads reuse the same ad object, unit id and listener.
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this.activity);
            this.interstitialAd.setAdUnitId(this.adId);
            this.interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        }
        if (isIdle()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            Iterator<String> it = PendingItems.getItems().iterator();
            while (it.hasNext()) {
                builder.addTestDevice(it.next());
            }
            startLoading();
            this.interstitialAd.loadAd(builder.build());
        }
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void show2() {
        // The base show2 is empty, so this call adds nothing.
        super.show2();
        if (isReadyToShow()) {
            // The state becomes Showing before show is called.
            notifyShowing();
            this.interstitialAd.show();
            this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        }
        notifyClosed();
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void onUpdate(float f) {
        if (isReadyToShow()) {
            notifyShowing();
            this.interstitialAd.show();
            // The value picks the enter animation in steps of 250 from 1000 up: 2600 falls in the
            // 2500 step and uses in2500, anything below 1250 uses in1000, and 3250 or more uses
            // in3250; the exit animation is always out.
            this.activity.overridePendingTransition(f >= 3250.0f ? R.anim.in3250 : f >= 3000.0f ? R.anim.in3000 : f >= 2750.0f ? R.anim.in2750 : f >= 2500.0f ? R.anim.in2500 : f >= 2250.0f ? R.anim.in2250 : f >= 2000.0f ? R.anim.in2000 : f >= 1750.0f ? R.anim.in1750 : f >= 1500.0f ? R.anim.in1500 : f >= 1250.0f ? R.anim.in1250 : R.anim.in1000, R.anim.out);
            return;
        }
        notifyClosed();
    }
}
