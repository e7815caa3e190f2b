package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import stub.ads.AdNetworks;

/**
 * Stand-in for the AdMob SDK (stubs/): a banner, shown as a solid block with the network's name.
 * A click opens the ad and leaves the app.
 */
public class AdView extends TextView {
    private String adUnitId = "";
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1a, 0x73, 0xe8));
        setOnClickListener(v -> AdNetworks.post(listener::onAdClicked, listener::onAdOpened, listener::onAdLeftApplication));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        int error = !AdNetworks.online(getContext()) ? AdRequest.ERROR_CODE_NETWORK_ERROR
                : adUnitId.isEmpty() ? AdRequest.ERROR_CODE_NO_FILL : -1;
        AdNetworks.post(() -> {
            if (error < 0) {
                setText("AdMob");
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    /** The stand-in has no refresh timer, so pausing and resuming change nothing. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = new AdListener() {
        };
        setText("");
    }
}
