package com.facebook.appevents.a.a.g;

import android.app.Activity;

import com.common.log.Logger;
import com.facebook.appevents.ad.adapter.m;
import com.unity3d.ads.UnityAds;

public final class a_2 extends m {

    @Override
    public final void a(Activity activity, int adPlatform, String idList) {
        // The base setup runs first; then the whole id list is passed to UnityAds.initialize as
        // the game id.
        super.a(activity, adPlatform, idList);

        Logger.log("【ad】AdAdapterUnity", "int_adPlatform:" + adPlatform + ",idList:" + idList);

        // One listener serves every placement and routes events through the map b, keyed by
        // placement id.
        UnityAds.initialize(activity, idList, new b_2(this));
    }
}
