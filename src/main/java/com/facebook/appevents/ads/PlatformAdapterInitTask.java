/*
 * Creates, initializes and registers the adapter for one platform id on the UI thread, keyed by
 * the id's decimal string. AdapterInitTask later looks up the same key to attach ad adapters, so
 * platforms should be initialized before their ads.
 */
package com.facebook.appevents.ads;

import com.sdk.util.Logger;
import com.facebook.appevents.a.a.e.IronSourceInitAdapter;
import com.facebook.appevents.a.a.f.TapjoyAdapter;
import com.facebook.appevents.a.a.g.UnityInitAdapter;
import com.facebook.appevents.a.a.h.VungleSdkAdapter;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.facebook.appevents.ad.adapter.admob.AdmobRewardedVideoAdapter;
import com.facebook.appevents.applovin.AppLovinSdkAdapter;
import com.facebook.appevents.chartboost.ChartboostSdkAdapter;

final class PlatformAdapterInitTask implements Runnable {
    private int platformId;
    private String appId;

    PlatformAdapterInitTask(int adPlatform, String appId) {
        this.platformId = adPlatform;
        this.appId = appId;
    }

    public final void run() {
        // A repeated init for the same id is ignored, and the first appId is kept.
        boolean exist = AdUtils.mapPlatformAdapter.containsKey(platformId + "");
        if (!exist) {
            AdPlatformAdapter adapter = null;
            // Ids without a case, such as 1 or 6, get the base AdPlatformAdapter; note that ad
            // type 306 maps to id 3, not 6.
            switch (platformId) {
                case 0:
                    adapter = new AdmobRewardedVideoAdapter();
                    break;
                case 2:
                    adapter = new ChartboostSdkAdapter();
                    break;
                case 3:
                    adapter = new AppLovinSdkAdapter();
                    break;
                case 4:
                    adapter = new VungleSdkAdapter();
                    break;
                case 5:
                    adapter = new UnityInitAdapter();
                    break;
                case 7:
                    adapter = new IronSourceInitAdapter();
                    break;
                case 8:
                    adapter = new TapjoyAdapter();
                    break;
                default:
                    adapter = new AdPlatformAdapter();
                    break;
            }

            adapter.init(AdUtils.activity, platformId, appId);
            // Registration follows init, and the log reports the registry size, for example 3
            // after three distinct ids.
            AdUtils.mapPlatformAdapter.put(platformId + "", adapter);
            Logger.log("【ad】", "initPlatformAdpters(android)_adPlatform"
                    + platformId + ", size = "
                    + AdUtils.mapPlatformAdapter.size());
        }
    }
}
