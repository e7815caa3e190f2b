package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import stub.ads.AdNetworks;

/** Stand-in for the Audience Network SDK (stubs/): a banner, shown as a solid block with the network's name. */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId == null ? "" : placementId;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x42, 0x67, 0xb2));
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> AdNetworks.post(() -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        }));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = !AdNetworks.online(getContext()) ? AdError.NETWORK_ERROR
                : placementId.isEmpty() ? AdError.NO_FILL : null;
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                setText("Audience Network");
                listener.onAdLoaded(this);
                listener.onLoggingImpression(this);
            } else {
                listener.onError(this, error);
            }
        });
    }

    public void destroy() {
        listener = null;
        setText("");
    }
}
