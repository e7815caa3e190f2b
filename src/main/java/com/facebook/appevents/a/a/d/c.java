package com.facebook.appevents.a.a.d;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.game.util.Logger;

import org.cocos2dx.lib.R;

/**
 * Interstitial adapter.
 */
public final class c extends com.facebook.appevents.a.a.a_2 {

    private InterstitialAd e = null;

    @Override
    public final void b() {
        Logger.log("【ad】", "facebookBug_preload_lastState:"+d);
        // A new ad is requested only when l() holds. Otherwise this only logs.
        if (l()) {
            Logger.log("【ad】", "facebookBug_preload_开始加载");

            // Any earlier ad is destroyed before a new instance with its own listener replaces it.
            if (e != null) {
                e.destroy();
                e = null;
            }
            e = new InterstitialAd(c, a);
            e.setAdListener(new d(this));
            n();
            e.loadAd(CacheFlag.ALL);
        } else {
            Logger.log("【ad】", "facebookBug_preload_没有加载等待超时");
        }
    }

    @Override
    public final void f() {
        super.f();
        if (e != null && m()) {
            q();
            e.show();
            // This must follow show() so it applies to the transition that show() starts.
            c.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        } else {
            r();
        }
    }

    // shows the ad with an enter animation picked by the given duration
    @Override
    public final void a(float time) {

        if (e != null && m()) {
            q();
            e.show();

            int animId;
            // Thresholds step by 250. For example, 2600 picks in2500, 3400 picks in3250, and
            // anything below 1250, even a negative value, picks in1000.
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
            c.overridePendingTransition(animId, R.anim.out);
        } else {
            r();
        }
    }
}
