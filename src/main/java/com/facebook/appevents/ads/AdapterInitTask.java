/*
 * Creates the ad adapter for one key on the UI thread, choosing its class from the numeric ad
 * type, then initializes it and registers it in AdUtils. In the switch the types are grouped by
 * hundreds (1xx, 3xx, 4xx), and a platform id is derived from each type. After registration the
 * adapter is handed to the matching platform adapter, if PlatformAdapterInitTask registered one
 * earlier.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.a.a.d.BannerAdapter;
import com.facebook.appevents.a.a.d.InterstitialAdapter;
import com.facebook.appevents.a.a.d.RewardedVideoAdapter;
import com.facebook.appevents.a.a.e.IronSourceAdapter;
import com.facebook.appevents.a.a.f.TapjoyPlacementAdapter;
import com.facebook.appevents.a.a.g.UnityVideoAdapter;
import com.facebook.appevents.a.a.h.VungleRewardAdapter;
import com.facebook.appevents.a.a.h.VungleVideoAdapter;
import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.facebook.appevents.ad.adapter.admob.AdmobBannerAdapter;
import com.facebook.appevents.ad.adapter.admob.AdmobInterstitialAdapter;
import com.facebook.appevents.ad.adapter.admob.AdmobRewardedDelegateAdapter;
import com.facebook.appevents.applovin.AppLovinInterstitialAdapter;
import com.facebook.appevents.applovin.AppLovinRewardedVideoAdapter;
import com.facebook.appevents.chartboost.ChartboostInterstitialAdapter;

final class AdapterInitTask implements Runnable {

    private String adapterKey;
    private int adType;
    private String appId;

    AdapterInitTask(String adapterKey, int adType, String appId) {
        this.adapterKey = adapterKey;
        this.adType = adType;
        this.appId = appId;
    }

    public final void run() {
        // A key seen before is left untouched, so a second init with another type or appId has no
        // effect.
        boolean exist = AdUtils.mapAdapter.containsKey(adapterKey);
        if (!exist) {
            AdAdapter adapter = null;
            // Types not listed, such as 302 or 402, fall back to the base AdAdapter, so init below
            // always has an object to work on.
            switch (adType) {
                case 100:
                    adapter = new AdmobInterstitialAdapter();
                    break;
                case 101:
                    adapter = new InterstitialAdapter();
                    break;
                case 102:
                    adapter = new ChartboostInterstitialAdapter();
                    break;
                case 103:
                    adapter = new AppLovinInterstitialAdapter();
                    break;
                case 104:
                    adapter = new VungleVideoAdapter();
                    break;

                case 300:
                    adapter = new AdmobRewardedDelegateAdapter();
                    break;
                case 301:
                    adapter = new RewardedVideoAdapter();
                    break;
                case 304:
                    adapter = new VungleRewardAdapter();
                    break;
                case 305:
                    adapter = new UnityVideoAdapter();
                    break;
                case 306:
                    adapter = new AppLovinRewardedVideoAdapter();
                    break;
                case 307:
                    adapter = new IronSourceAdapter();
                    break;
                case 308:
                    adapter = new TapjoyPlacementAdapter();
                    break;

                case 400:
                    adapter = new AdmobBannerAdapter();
                    break;
                case 401:
                    adapter = new BannerAdapter();
                    break;
                default:
                    adapter = new AdAdapter();
                    break;
            }

            // The adapter is initialized before it is put in the map, so a lookup never finds one
            // that skipped init; if init throws, the key stays unregistered.
            adapter.init(AdUtils.activity, adapterKey, appId, adType);
            AdUtils.mapAdapter.put(adapterKey, adapter);

            // the platform id is the ad type modulo 100, except type 306 which belongs to platform 3
            int platformId = (adType == 306 ? 3 : adType % 100);
            // For example, type 104 gives 4, type 401 gives 1 and type 306 gives 3, and the id is
            // turned into a string to match PlatformAdapterInitTask's keys. If that platform is
            // not registered yet, the link is skipped, and this task does not retry it.
            if (AdUtils.mapPlatformAdapter.containsKey(platformId + "")) {
                AdPlatformAdapter platformAdapter = (AdPlatformAdapter) AdUtils.mapPlatformAdapter.get(platformId + "");
                platformAdapter.addAdapter(appId, adapter);
            }
        }

    }
}
