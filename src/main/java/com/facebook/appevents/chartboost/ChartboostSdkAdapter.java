/*
 * Starts Chartboost from the id list, sets itself as the delegate and routes interstitial events
 * to the slot registered under the event's location. Events for unknown locations are dropped. A
 * cache reports loaded, a load failure reports an error, a display pauses the game, a click is
 * reported and a close reports a close.
 */
package com.facebook.appevents.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.sdk.util.Logger;

/**
 * Chartboost platform adapter (platform 2). The id list is "appId#appSignature". It is the SDK's
 * delegate and routes events to adapters by location; the back key goes to the SDK first.
 */
public final class ChartboostSdkAdapter extends AdPlatformAdapter implements ChartboostDelegate {

    @Override
    public final void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);
        Logger.log("【ad】AdAdapterChartboost", "int_adPlatform:" + adPlatform + ",idList:" + idList);
        String[] ids = idList.split("#");
        // With no '#', the signature is passed as empty. For example "abc" splits to one entry, so
        // ids[1] is never read.
        Chartboost.startWithAppId(activity, ids[0], ids.length > 1 ? ids[1] : "");
        Chartboost.setDelegate(this);
    }

    @Override
    public final boolean onBackPressed() {
        // Returns the SDK's answer, so the caller learns whether an open ad consumed the back
        // press.
        return Chartboost.onBackPressed();
    }

    @Override
    public final void didCacheInterstitial(String location) {
        if (adapters.containsKey(location)) {
            adapters.get(location).notifyLoaded();
        }
    }

    @Override
    public final void didFailToLoadInterstitial(String location, String error) {
        if (adapters.containsKey(location)) {
            // The error text is wrapped in 【】 to form the slot's load error message.
            adapters.get(location).notifyLoadError("【" + error + "】");
        }
    }

    @Override
    public final void didDisplayInterstitial(String location) {
        if (adapters.containsKey(location)) {
            adapters.get(location).notifyPauseGame();
        }
    }

    @Override
    public final void didClickInterstitial(String location) {
        if (adapters.containsKey(location)) {
            adapters.get(location).notifyClicked();
        }
    }

    @Override
    public final void didCloseInterstitial(String location) {
        AdAdapter adapter = adapters.get(location);
        if (adapter != null) {
            adapter.notifyClosed();
        }
    }
}
