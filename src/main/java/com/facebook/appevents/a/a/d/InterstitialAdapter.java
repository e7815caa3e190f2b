/*
 * Loads one interstitial at a time and shows it with a chosen activity transition. preload()
 * starts a request only while isIdle() holds, destroying any earlier instance first. show2() shows
 * with a fade, and onUpdate(time) shows with an enter animation picked by time. If no ad is ready,
 * both report notifyClosed(), so the caller still gets an end event.
 */
package com.facebook.appevents.a.a.d;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.sdk.util.Logger;

import org.cocos2dx.lib.R;

public final class InterstitialAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    private InterstitialAd interstitialAd = null;

    @Override
    public final void preload() {
        Logger.log("【ad】", "facebookBug_preload_lastState:"+state);
        // A new ad is requested only when isIdle() holds. Otherwise this only logs.
        if (isIdle()) {
            Logger.log("【ad】", "facebookBug_preload_开始加载");

            // An earlier ad is destroyed so only one instance is held at a time.
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
            interstitialAd = new InterstitialAd(activity, adId);
            interstitialAd.setAdListener(new InterstitialListener(this));
            // The loading state is set before the request starts.
            startLoading();
            interstitialAd.loadAd(CacheFlag.ALL);
        } else {
            Logger.log("【ad】", "facebookBug_preload_没有加载等待超时");
        }
    }

    @Override
    public final void show2() {
        super.show2();
        if (interstitialAd != null && isReadyToShow()) {
            notifyShowing();
            interstitialAd.show();
            // Called right after show(), so the fade applies to the transition that show() has
            // just started.
            activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        } else {
            notifyClosed();
        }
    }

    // shows the ad with an enter animation picked by the given duration
    @Override
    public final void onUpdate(float time) {

        if (interstitialAd != null && isReadyToShow()) {
            notifyShowing();
            interstitialAd.show();

            int animId;
            // Thresholds step down by 250, and the first one met wins. For example, 2600 fails
            // 3250, 3000 and 2750 and matches 2500, giving in2500. Anything under 1250, negatives
            // included, gets in1000.
            if(time >= 3250) {
                animId = R.anim.in3250;
            } else if(time >= 3000) {
                animId = R.anim.in3000;
            } else if(time >= 2750) {
                animId = R.anim.in2750;
            } else if(time >= 2500) {
                animId = R.anim.in2500;
            } else if(time >= 2250) {
                animId = R.anim.in2250;
            } else if(time >= 2000) {
                animId = R.anim.in2000;
            } else if(time >= 1750) {
                animId = R.anim.in1750;
            } else if(time >= 1500) {
                animId = R.anim.in1500;
            } else if(time >= 1250) {
                animId = R.anim.in1250;
            } else {
                animId = R.anim.in1000;
            }
            // The chosen animation is the enter transition, and R.anim.out is always the exit.
            activity.overridePendingTransition(animId, R.anim.out);
        } else {
            notifyClosed();
        }
    }
}
