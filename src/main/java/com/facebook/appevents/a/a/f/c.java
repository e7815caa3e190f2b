package com.facebook.appevents.a.a.f;

import android.app.Activity;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ad.adapter.AdState;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.sdk.util.Logger;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public final class c extends com.facebook.appevents.ad.adapter.AdAdapter {

    private TJPlacement e = null;
    private a_2 f_3 = null;

    @Override
    public final void init(Activity activity, String adId, String adAppId, int adType) {
        super.init(activity,adId,adAppId,adType);

        // The initial state depends on whether Tapjoy is already connected.
        if (a_2.c) {
            state = AdState.Inited;
        } else {
            state = AdState.Initing;
        }

        // With no adapter registered, e stays null. Then preload() does nothing, isReady() is false,
        // and show2() reports a close.
        AdPlatformAdapter adAdapter  = AdUtils.getAdPlatformAdapter(8);
        if (adAdapter != null) {
            a_2 tapjoyadapter = (a_2)adAdapter;
            if (tapjoyadapter != null) {
                Logger.log("TJPlacement", "createtapjoy:" + adAppId);
                f_3 = tapjoyadapter;
                // The platform adapter is the placement listener, so request results route back
                // here by placement name.
                e = Tapjoy.getPlacement(adAppId,f_3);

                e.setVideoListener(new d(this));
            }
        }
    }

    @Override
    public final void preload() {
        if (e != null) e.requestContent();
    }

    @Override
    public final boolean isReady() {
        if (e != null) {
            Logger.log("TJPlacement", "state:"+state+",isContentAvailable():"+e.isContentAvailable() + ",isContentReady:"+e.isContentReady());
        }
        // Content must be both available and ready. Either alone is not enough to show.
        return super.isReady() && e != null && e.isContentAvailable() && e.isContentReady();
    }

    @Override
    public final void show2() {

        if (isReadyToShow() && e != null && e.isContentAvailable() && e.isContentReady()) {

            notifyShowing();

            e.showContent();

        } else {
            notifyClosed();
        }
    }

}
