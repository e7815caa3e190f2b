package com.facebook.appevents.a.a.h;

import android.app.Activity;

import com.sdk.util.Logger;
import com.facebook.appevents.ad.adapter.AdState;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

public final class VungleRewardAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    @Override
    public final void init(Activity activity, String adPlatform, String adId, int adType) {
        super.init(activity, adPlatform, adId, adType);

        if (VungleSdkAdapter.initialized)
            state = AdState.Inited;
        else
            state = AdState.Initing;
        // VungleRewardListener, unlike VungleVideoListener, reports notifyRewardGot() for a successful
        // view and notifyLoaded() when the placement becomes available.
        VunglePub.getInstance().addEventListeners(new VungleRewardListener(this, adId));
    }

    @Override
    public final void preload() {
        if (!VunglePub.getInstance().isInitialized()) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_onSdkAdLoadError:" + adId);
            notifyContinue();
        } else if (!VunglePub.getInstance().isAdPlayable(adId)) {
            Logger.log("【ad", "AdAdapterVideoVungle_preload_loadAd:" + adId);
            // NoFill is reported at once; if the load later succeeds, VungleRewardListener's
            // availability callback reports notifyLoaded().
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
