/*
 * Shows a bottom-anchored banner over the activity's own content and swaps in a fresh banner on
 * each reload. init() builds a full-screen container holding one row and starts it hidden, so it
 * must run before preload(), which adds views to that row. preload() moves the current banner to
 * oldBannerView and loads a new one beside it. BannerListener then destroys whichever banner lost:
 * the old one on load, the new one on error. showBanner() and hideBanner() only toggle the
 * container's visibility.
 */
package com.facebook.appevents.a.a.d;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.appevents.a.b.AdSizeConfig;
import com.facebook.ads.AdView;
import com.sdk.util.Logger;

public final class BannerAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    private LinearLayout container;
    private LinearLayout row;
    /**
     * Package-visible so BannerListener can destroy and clear it when its load fails.
     */
    AdView bannerView = null;
    // previous banner, destroyed once the new one has loaded
    AdView oldBannerView = null;

    @Override
    public final void init(final Activity activity, String adId, String adBannerId, int adType) {
        super.init(activity, adId, adBannerId, adType);

        container = new LinearLayout(activity);
        container.setGravity(Gravity.BOTTOM);

        row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin lifts the banner off the screen edge by AdSizeConfig.getMode().
        params.setMargins(0, 0, 0, AdSizeConfig.getMode());
        row.setLayoutParams(params);

        container.addView(row);

        // The container fills the whole screen, so its bottom gravity pins the row to the bottom
        // edge.
        activity.addContentView(container,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        // The container starts hidden until showBanner() is called.
        hideBanner();
    }



    @Override
    public final void preload() {
        Logger.log("bannerTest", "facebook_preload");
        super.preload();
        startLoading();

        // Until BannerListener reacts, both banners sit in the row and the previous one stays on
        // screen.
        oldBannerView = bannerView;
        bannerView = new AdView(activity, adId, AdSizeConfig.getFacebookAdSize());
        // Both axes use the same factor. Scaling is a drawing transform, so the view's layout size
        // in the row does not change.
        bannerView.setScaleX(AdSizeConfig.getScale());
        bannerView.setScaleY(AdSizeConfig.getScale());
        bannerView.setAdListener(new BannerListener(this));
        row.addView(bannerView);
        bannerView.loadAd();
    }

    @Override
    public final void showBanner() {
        super.showBanner();
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideBanner() {
        super.hideBanner();
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Both banners are destroyed, since one may still be waiting for its replacement to finish
        // loading, before the base teardown runs.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (oldBannerView != null) {
            oldBannerView.destroy();
            oldBannerView = null;
        }
        super.onDestroy();
    }

}
