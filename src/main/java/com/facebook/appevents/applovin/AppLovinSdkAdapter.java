/*
 * Starts AppLovin with the id list as the SDK key and acts as its ad listener. Each SDK event goes
 * to the slot registered under the event's zone id, and events for unknown zones are dropped. One
 * reward flag serves all zones: userRewardVerified sets it, and the next adHidden reads it and
 * clears it.
 */
package com.facebook.appevents.applovin;

import android.app.Activity;

import com.applovin.sdk.AppLovinAdListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.sdk.util.Logger;

/**
 * AppLovin platform adapter (platform 3). The id list is the SDK key. It routes SDK events to
 * adapters by zone id.
 */
public final class AppLovinSdkAdapter extends AdPlatformAdapter implements AppLovinAdListener {

    // set when a reward was verified, reported and cleared on hide
    boolean rewarded = false;

    @Override
    public final void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);
        Logger.log("【ad】AdAdapterAppLovin", "int_adPlatform:" + adPlatform + ",idList:" + idList);
        AppLovinSdk.initializeSdk(activity, idList, this);
    }

    @Override
    public final void adReceived(String zoneId) {
        if (adapters.containsKey(zoneId)) {
            adapters.get(zoneId).notifyLoaded();
        }
    }

    @Override
    public final void failedToReceiveAd(String zoneId, int errorCode) {
        if (adapters.containsKey(zoneId)) {
            adapters.get(zoneId).notifyLoadError("【" + errorCode + "】");
        }
    }

    @Override
    public final void adDisplayed(String zoneId) {
        if (adapters.containsKey(zoneId)) {
            adapters.get(zoneId).notifyPauseGame();
        }
    }

    @Override
    public final void userRewardVerified(String zoneId) {
        // The zone id is not checked, so a verification for one zone counts for whichever zone
        // hides next.
        rewarded = true;
    }

    @Override
    public final void adHidden(String zoneId) {
        if (adapters.containsKey(zoneId)) {
            if (rewarded) {
                adapters.get(zoneId).notifyRewardGot();
            } else {
                adapters.get(zoneId).notifyClosed();
            }
        }
        // Cleared even when the zone is unknown, so a verified reward is not carried past this
        // hide.
        rewarded = false;
    }
}
