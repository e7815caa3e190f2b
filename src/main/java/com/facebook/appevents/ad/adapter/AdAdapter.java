/*
 * Base class for one ad slot: it holds the slot's activity, key, ad unit id and position, tracks
 * an AdState, and turns ad-network callbacks into native notifications. Subclasses call
 * startLoading and the notify methods from their SDK listeners. Each of those methods logs, sets
 * the state first, then queues a Runnable on the Cocos2d-x GL thread that reports to AdJniHelper,
 * so native code sees events in call order. isIdle and isReadyToShow read that shared state to
 * decide whether a subclass may load or show. The default lifecycle, preload, show and banner
 * hooks do nothing.
 */
package com.facebook.appevents.ad.adapter;

import android.app.Activity;

import com.sdk.util.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdAdapter {
    public String adId;
    protected String adapterKey;
    protected Activity activity;
    private int position;
    /**
     * Starts as Inited, so a fresh slot counts as idle and may request an ad on its first preload.
     */
    protected AdState state = AdState.Inited;

    /**
     * Must run before preload or any notify call, because the log lines and the queued tasks read
     * adapterKey and adId.
     */
    public void init(Activity activity, String adapterKey, String adId, int position) {
        this.activity = activity;
        this.adapterKey = adapterKey;
        this.adId = adId;
        this.position = position;
    }

    public boolean isReady() {
        return this.state == AdState.Loaded;
    }

    public final void cancelReady() {
        // Any state except Initing, including Loaded or Showing, drops back to Inited, so the slot
        // becomes idle and will load again.
        if (this.state != AdState.Initing) {
            Logger.log("【ad", "cancelReady_adapterKey:" + this.adapterKey + ",state:" + this.state);
            this.state = AdState.Inited;
        }
    }

    public final void setInited() {
        Logger.log("【ad", "setinited_adapterKey:" + this.adapterKey + ",state:" + this.state);
        this.state = AdState.Inited;
    }

    /**
     * The default frame hook ignores the value and shows exactly as show2 does; the interstitial
     * slot overrides it to pick a transition from the value.
     */
    public void onUpdate(float f) {
        show2();
    }

    protected final boolean isIdle() {
        // Idle means Inited, Error or Closed, the only states not listed, so subclasses never
        // replace a load in flight or an ad that is loaded or showing.
        switch (this.state) {
            case Showing:
            case Loading:
            case Loaded:
            case Initing:
                return false;
            default:
                return true;
        }
    }

    protected final boolean isReadyToShow() {
        switch (this.state) {
            case Loaded:
                return true;
            default:
                return false;
        }
    }

    public void preload() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void show2() {
    }

    public void showBanner() {
    }

    public void hideBanner() {
    }

    public final void startLoading() {
        Logger.log("【ad", "onSdkAdStartLoading_adapterKey:" + this.adapterKey + ",lastState:" + this.state);
        // State changes before the task is queued, so a state check right after this call already
        // sees Loading.
        this.state = AdState.Loading;
        Cocos2dxHelper.runOnGLThread(new AdStartLoadingTask(this));
    }

    public final void notifyLoaded() {
        Logger.log("【ad", "onSdkAdLoaded_adapterKey:" + this.adapterKey + ",lastState:" + this.state);
        this.state = AdState.Loaded;
        Cocos2dxHelper.runOnGLThread(new AdLoadedTask(this));
    }

    public final void notifyLoadError(String str) {
        Logger.log("【ad", "onSdkAdLoadError_adapterKey:" + this.adapterKey + ",lastState:" + this.state);
        this.state = AdState.Error;
        Cocos2dxHelper.runOnGLThread(new AdLoadErrorTask(this, str));
    }

    public final void notifyContinue() {
        // Leaves the state unchanged and passes only the key.
        Cocos2dxHelper.runOnGLThread(new AdContinueTask(this));
    }

    public final void notifyShowing() {
        Logger.log("【ad", "onSdkAdShowing_adapterKey:" + this.adapterKey + ",lastState:" + this.state);
        this.state = AdState.Showing;
        Cocos2dxHelper.runOnGLThread(new AdShowTask(this));
    }

    public final void notifyClosed() {
        Logger.log("【ad", "error_onSdkAdClosed_adapterKey:" + this.adapterKey + ",adId:" + this.adId + ",lastState:" + this.state);
        this.state = AdState.Closed;
        Cocos2dxHelper.runOnGLThread(new AdClosedTask(this));
    }

    public final void notifyClicked() {
        Logger.log("【ad", "onSdkAdClicked_adapterKey:" + this.adapterKey + ",lastState:" + this.state);
        // Clicks and game pauses leave the state as it is.
        Cocos2dxHelper.runOnGLThread(new AdClickedTask(this));
    }

    public final void notifyRewardGot() {
        Logger.log("【ad", "onSdkVideoAdRewardGot_adapterKey:" + this.adapterKey + ",lastState:" + this.state);
        // A reward ends the show too, so it also sets Closed and the slot is idle for the next
        // preload.
        this.state = AdState.Closed;
        Cocos2dxHelper.runOnGLThread(new AdRewardTask(this));
    }

    public final int getPosition() {
        return this.position;
    }

    public final void notifyPauseGame() {
        Logger.log("【ad", "onPauseGameByAd_adapterKey:" + this.adapterKey + ",lastState:" + this.state);
        Cocos2dxHelper.runOnGLThread(new AdPauseTask(this));
    }
}
