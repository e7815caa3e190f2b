package com.facebook.ads;

import android.content.Context;

import stub.ads.AdNetworks;

/** Stand-in for the Audience Network SDK (stubs/): a full-screen ad that shows until dismissed. */
public final class InterstitialAd extends LoadableAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(CacheFlag flag) {
        loadAd();
    }

    public boolean show() {
        if (!takeLoaded()) {
            return false;
        }
        InterstitialAdListener l = (InterstitialAdListener) listener;
        AdNetworks.post(() -> l.onInterstitialDisplayed(this), () -> l.onLoggingImpression(this),
                () -> l.onInterstitialDismissed(this));
        return true;
    }
}
