package com.facebook.ads;

import android.content.Context;

import stub.ads.AdNetworks;

/**
 * Stand-in for the Audience Network SDK (stubs/): what a full-screen ad shares. A load fills when
 * the placement id is set and the device is online.
 */
abstract class LoadableAd implements Ad {
    final Context context;
    final String placementId;
    AdListener listener;
    boolean loaded;

    LoadableAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId == null ? "" : placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        AdError error = !AdNetworks.online(context) ? AdError.NETWORK_ERROR
                : placementId.isEmpty() ? AdError.NO_FILL : null;
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, error);
            }
        });
    }

    /** Takes the loaded ad for a show; false when there is none. */
    boolean takeLoaded() {
        boolean had = loaded && listener != null;
        loaded = false;
        return had;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
