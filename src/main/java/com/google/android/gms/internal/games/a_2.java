package com.google.android.gms.internal.games;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base of a mediation interstitial adapter. The mediation caller creates it with a Context, sets a
 * listener, loads it with a JSON config, asks isLoaded and calls show; the adapter reports the
 * network's events through the on* calls, which are handed on to the listener.
 */
public abstract class a_2 {
    public static final int ERROR_INTERNAL = 0;
    public static final int ERROR_INVALID_REQUEST = 1;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_NO_FILL = 3;

    /**
     * The mediation caller's side of an adapter.
     */
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode);

        void onAdDisplayed();

        void onAdClicked();

        void onAdClosed();

        default void onRewardSuccess() {
        }
    }

    private final Context context;
    protected Listener listener;

    public a_2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(JSONObject config) {
        internalLoadAd(config);
    }

    protected abstract void internalLoadAd(JSONObject config);

    public abstract boolean isLoaded();

    public abstract void show();

    protected void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    protected void onAdLoadFailed(int errorCode) {
        if (listener != null) {
            listener.onAdLoadFailed(errorCode);
        }
    }

    protected void onAdDisplayed() {
        if (listener != null) {
            listener.onAdDisplayed();
        }
    }

    protected void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    protected void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
