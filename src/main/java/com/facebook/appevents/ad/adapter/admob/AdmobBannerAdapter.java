/*
 * Hosts a Google Mobile Ads AdView inside a full-screen LinearLayout that is added over the
 * activity content. AdmobBannerListener maps the view's callbacks onto the base notify methods.
 * init builds both views, so it must run before preload, showBanner or hideBanner, which use them
 * without null checks. Showing and hiding toggle only the outer container, so the AdView keeps its
 * place in the tree.
 */
package com.facebook.appevents.ad.adapter.admob;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sdk.util.Logger;
import com.facebook.appevents.a.b.AdSizeConfig;
import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ads.PendingItems;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Iterator;

/**
 * Banner slot. It builds its own view tree on init and starts hidden. Each preload call loads a
 * new ad.
 */
public final class AdmobBannerAdapter extends AdAdapter {
    private AdView bannerView;
    private LinearLayout container;

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void init(Activity activity, String str, String str2, int i) {
        super.init(activity, str, str2, i);
        Logger.log("【Ad】", "AdAdapterBannerAdmob：init:" + str2);
        this.container = new LinearLayout(activity);
        // 80 is Gravity.BOTTOM, which pins the inner row to the bottom of the full-screen
        // container.
        this.container.setGravity(80);
        LinearLayout linearLayout = new LinearLayout(activity);
        // 81 is bottom plus horizontal centre, so the banner sits centred along the bottom edge.
        linearLayout.setGravity(81);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row is full width and as tall as the
        // banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The value from AdSizeConfig.getMode is the bottom margin in pixels, lifting the banner
        // off the edge by that amount.
        layoutParams.setMargins(0, 0, 0, AdSizeConfig.getMode());
        linearLayout.setLayoutParams(layoutParams);
        this.container.addView(linearLayout);
        activity.addContentView(this.container, new ViewGroup.LayoutParams(-1, -1));
        this.bannerView = new AdView(activity);
        this.bannerView.setAdUnitId(str2);
        this.bannerView.setAdSize(AdSizeConfig.getAdSize());
        // Both axes use the same factor, so the banner keeps its aspect ratio.
        this.bannerView.setScaleX(AdSizeConfig.getScale());
        this.bannerView.setScaleY(AdSizeConfig.getScale());
        this.bannerView.setAdListener(new AdmobBannerListener(this));
        linearLayout.addView(this.bannerView);
        // Starts hidden, so even a loaded banner stays invisible until showBanner is called.
        hideBanner();
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void preload() {
        AdRequest.Builder builder = new AdRequest.Builder();
        Iterator<String> it = PendingItems.getItems().iterator();
        // Each id from PendingItems is registered as a test device on the request.
        while (it.hasNext()) {
            builder.addTestDevice(it.next());
        }
        AdRequest build = builder.build();
        // There is no idle check, so every call sets Loading and issues a new request, even while
        // a banner is loaded.
        startLoading();
        this.bannerView.loadAd(build);
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void showBanner() {
        logBanner("showBanner", "");
        super.showBanner();
        // 0 is View.VISIBLE.
        this.container.setVisibility(0);
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void hideBanner() {
        logBanner("hideBanner", "");
        super.hideBanner();
        // 8 is View.GONE, so the container also takes no layout space.
        this.container.setVisibility(8);
    }

    private static void logBanner(String str, String str2) {
        Logger.log("zglog", "AdAdapterBannerAdmob " + str + " " + str2);
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void onPause() {
        if (this.bannerView != null) {
            this.bannerView.pause();
        }
        super.onPause();
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void onResume() {
        super.onResume();
        if (this.bannerView != null) {
            this.bannerView.resume();
        }
    }

    @Override // com.facebook.appevents.ad.adapter.AdAdapter
    public final void onDestroy() {
        if (this.bannerView != null) {
            // Detaches the AdView from its row before destroying it; the outer container stays
            // attached to the activity.
            ViewGroup viewGroup = (ViewGroup) this.bannerView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this.bannerView);
            }
            this.bannerView.destroy();
        }
        super.onDestroy();
    }
}
