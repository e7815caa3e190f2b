package com.facebook.appevents.a.a.g;

import android.app.Activity;

import com.sdk.util.Logger;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.unity3d.ads.UnityAds;

public final class UnityInitAdapter extends AdPlatformAdapter {

    @Override
    public final void init(Activity activity, int adPlatform, String idList) {
        // The base setup runs first; then the whole id list is passed to UnityAds.initialize as
        // the game id.
        super.init(activity, adPlatform, idList);

        Logger.log("【ad】AdAdapterUnity", "int_adPlatform:" + adPlatform + ",idList:" + idList);

        // One listener serves every placement and routes events through the map adapters, keyed by
        // placement id.
        UnityAds.initialize(activity, idList, new UnityAdsEventListener(this));
    }
}
