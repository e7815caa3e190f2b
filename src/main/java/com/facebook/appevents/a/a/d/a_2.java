package com.facebook.appevents.a.a.d;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.sdk.util.Logger;

/**
 * Banner adapter. The banner sits in a full-screen container, inside an inner row that is pinned
 * to the bottom and centred horizontally.
 */
public final class a_2 extends com.facebook.appevents.ad.adapter.AdAdapter {

    private LinearLayout g;
    private LinearLayout h;
    AdView e = null;
    // previous banner, destroyed once the new one has loaded
    AdView f_3 = null;

    @Override
    public final void init(final Activity activity, String adId, String adBannerId, int adType) {
        super.init(activity, adId, adBannerId, adType);

        // The outer layout fills the content area, so BOTTOM gravity puts the inner row at the
        // screen bottom.
        g = new LinearLayout(activity);
        g.setGravity(Gravity.BOTTOM);

        h = new LinearLayout(activity);
        h.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin lifts the banner off the screen edge by the value b() returns.
        params.setMargins(0, 0, 0, com.facebook.appevents.a.b.a_2.b());
        h.setLayoutParams(params);

        g.addView(h);

        activity.addContentView(g,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        // The container starts hidden until showBanner() is called.
        hideBanner();
    }



    @Override
    public final void preload() {
        Logger.log("bannerTest", "facebook_preload");
        super.preload();
        startLoading();

        // The old banner stays on screen while the new one loads. The listener destroys it on a
        // successful load.
        f_3 = e;
        e = new AdView(activity, adId, com.facebook.appevents.a.b.a_2.d());
        e.setScaleX(com.facebook.appevents.a.b.a_2.c());
        e.setScaleY(com.facebook.appevents.a.b.a_2.c());
        e.setAdListener(new b_2(this));
        h.addView(e);
        e.loadAd();
    }

    @Override
    public final void showBanner() {
        super.showBanner();
        g.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideBanner() {
        super.hideBanner();
        g.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Both the current banner and any old banner still waiting for removal are destroyed
        // before the base teardown.
        if (e != null) {
            e.destroy();
            e = null;
        }
        if (f_3 != null) {
            f_3.destroy();
            f_3 = null;
        }
        super.onDestroy();
    }

}
