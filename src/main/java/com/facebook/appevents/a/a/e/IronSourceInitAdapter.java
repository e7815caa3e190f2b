/*
 * Sets up the platform once and holds the rewarded flag for its listener. init() registers
 * IronSourceRewardedVideoListener through u.a, then calls x.a().a with the activity, adAppId and
 * an array whose only element is v.REWARDED_VIDEO. onResume() and onPause() pass the activity on
 * to x.a().
 */
package com.facebook.appevents.a.a.e;

import android.app.Activity;

import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.sdk.util.Logger;
import com.ironsource.c.u;
import com.ironsource.c.v;
import com.ironsource.c.x;

public final class IronSourceInitAdapter extends AdPlatformAdapter {

    // set when a reward was granted, reported and cleared on close
    boolean rewarded = false;

    @Override
    public final void init(Activity activity, int adType, String adAppId) {
        super.init(activity, adType, adAppId);
        // The listener is registered before the x.a().a call, so it is already in place for events
        // that follow.
        u.a(new IronSourceRewardedVideoListener(this));

        Logger.log("IronSource", "IronSource_idList:"+adAppId);

        // Only one unit type is passed.
        v[] adUnits = {v.REWARDED_VIDEO};

        x.a().a(activity,adAppId,adUnits);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity activity = this.activity;
        x.a().a(activity);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Activity activity = this.activity;
        x.a().b(activity);
    }

}
