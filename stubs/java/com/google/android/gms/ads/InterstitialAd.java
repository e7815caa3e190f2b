package com.google.android.gms.ads;

import android.content.Context;

import stub.ads.AdNetworks;

/**
 * Stand-in for the AdMob SDK (stubs/): a full-screen ad. A load fills when the unit id is set and
 * the device is online; a show opens and closes it.
 */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId = "";
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        int error = !AdNetworks.online(context) ? AdRequest.ERROR_CODE_NETWORK_ERROR
                : adUnitId.isEmpty() ? AdRequest.ERROR_CODE_NO_FILL : -1;
        AdNetworks.post(() -> {
            if (error < 0) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdNetworks.post(listener::onAdOpened, listener::onAdClosed);
    }
}
