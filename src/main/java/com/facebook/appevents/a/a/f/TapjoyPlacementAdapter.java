/*
 * Wraps one Tapjoy placement as an ad slot. init() picks Inited or Initing from
 * TapjoyAdapter.connected, fetches the TapjoyAdapter that AdUtils returns for 8, and creates a
 * placement named adAppId with it as listener. Load, failure and dismiss events then reach this
 * class through that adapter by name, and video completion arrives through TapjoyVideoListener.
 * preload() requests content. isReady() and show2() need the base check plus content that is both
 * available and ready.
 */
package com.facebook.appevents.a.a.f;

import android.app.Activity;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ad.adapter.AdState;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.sdk.util.Logger;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public final class TapjoyPlacementAdapter extends com.facebook.appevents.ad.adapter.AdAdapter {

    private TJPlacement placement = null;
    private TapjoyAdapter platformAdapter = null;

    @Override
    public final void init(Activity activity, String adId, String adAppId, int adType) {
        super.init(activity,adId,adAppId,adType);

        // If the connect finishes later, TapjoyConnectListener moves this slot to Inited.
        if (TapjoyAdapter.connected) {
            state = AdState.Inited;
        } else {
            state = AdState.Initing;
        }

        // With no adapter registered, placement stays null. Then preload() does nothing, isReady() is
        // false, and show2() reports a close.
        AdPlatformAdapter adAdapter  = AdUtils.getAdPlatformAdapter(8);
        if (adAdapter != null) {
            TapjoyAdapter tapjoyadapter = (TapjoyAdapter)adAdapter;
            if (tapjoyadapter != null) {
                Logger.log("TJPlacement", "createtapjoy:" + adAppId);
                platformAdapter = tapjoyadapter;
                // The placement name is adAppId, not adId, and TapjoyAdapter routes callbacks by
                // that name.
                placement = Tapjoy.getPlacement(adAppId,platformAdapter);

                placement.setVideoListener(new TapjoyVideoListener(this));
            }
        }
    }

    @Override
    public final void preload() {
        // The result comes back through TapjoyAdapter's onContentReady or onRequestFailure, not
        // from this call.
        if (placement != null) placement.requestContent();
    }

    @Override
    public final boolean isReady() {
        if (placement != null) {
            Logger.log("TJPlacement", "state:"+state+",isContentAvailable():"+placement.isContentAvailable() + ",isContentReady:"+placement.isContentReady());
        }
        // Both content checks must pass; available content that is not yet ready still counts as
        // not ready.
        return super.isReady() && placement != null && placement.isContentAvailable() && placement.isContentReady();
    }

    @Override
    public final void show2() {

        // Any failing check reports a close instead of showing, so the caller still gets an end
        // event.
        if (isReadyToShow() && placement != null && placement.isContentAvailable() && placement.isContentReady()) {

            notifyShowing();

            placement.showContent();

        } else {
            notifyClosed();
        }
    }

}
