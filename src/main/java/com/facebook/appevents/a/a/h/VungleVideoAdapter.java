package com.facebook.appevents.a.a.h;

import android.app.Activity;

import com.sdk.util.Logger;
import com.facebook.appevents.ad.adapter.AdState;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

public final class VungleVideoAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    @Override
    public final void init(Activity activity, String adPlatform, String adId, int adType) {
        super.init(activity, adPlatform, adId, adType);

        // VungleSdkAdapter.initialized starts true and is false only between VungleSdkAdapter.init()
        // and a successful init, so an adapter made in that window starts as Initing.
        if (VungleSdkAdapter.initialized)
            state = AdState.Inited;
        else
            state = AdState.Initing;

        // Each adapter adds its own listener; VungleSdkAdapter.onDestroy() clears them all at once.
        VunglePub.getInstance().addEventListeners(new VungleVideoListener(this, adId));
    }

    @Override
    public final boolean isReady() {
        // All three conditions must hold; if the SDK is not initialized, isAdPlayable is not
        // asked.
        boolean result = super.isReady()
                && VunglePub.getInstance().isInitialized()
                && VunglePub.getInstance().isAdPlayable(adId);
        Logger.log("【ad", "AdAdapterVideoVungle_isReady:" + result);
        return result;
    }

    @Override
    public final void preload() {
        if (!VunglePub.getInstance().isInitialized()) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_onSdkAdLoadError:" + adId);
            notifyContinue();
        } else if (!VunglePub.getInstance().isAdPlayable(adId)) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_loadAd:" + adId);
            // NoFill is reported before loading starts; VungleVideoListener never calls notifyLoaded(),
            // so a later load shows up only through isReady().
            notifyLoadError("NoFill");
            VunglePub.getInstance().loadAd(adId);
        } else {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_onSdkAdLoaded:" + adId);
            notifyLoaded();
        }
    }

    @Override
    public final void show2() {
        // Both isReadyToShow() and a playable ad are required; otherwise a close is reported and
        // nothing plays.
        if (isReadyToShow() && VunglePub.getInstance().isAdPlayable(adId)) {
            notifyShowing();
            AdConfig config = new AdConfig();
            config.setSoundEnabled(true);
            VunglePub.getInstance().playAd(adId, config);
            Logger.log("【ad", "AdAdapterVideoVungle_show:" + adId);
        } else {
            Logger.log("【ad", "AdAdapterVideoVungle_show:fail");
            notifyClosed();
        }
    }
}
