package com.facebook.appevents.a.a.e;

import android.app.Activity;

import com.facebook.appevents.ad.adapter.m;
import com.game.util.Logger;
import com.ironsource.c.u;
import com.ironsource.c.v;
import com.ironsource.c.x;

/**
 * IronSource adapter, set up for rewarded video only.
 */
public final class a_2 extends m  {

    // set when a reward was granted, reported and cleared on close
    boolean c = false;

    @Override
    public final void a(Activity activity, int adType, String adAppId) {
        super.a(activity, adType, adAppId);
        // The listener is registered before initialization starts, so no early callback is missed.
        u.a(new  b_2(this));

        Logger.log("IronSource", "IronSource_idList:"+adAppId);

        // Only the rewarded video unit is initialized.
        v[] adUnits = {v.REWARDED_VIDEO};

        x.a().a(activity,adAppId,adUnits);
    }

    @Override
    public final void a() {
        super.a();
        Activity activity = this.a_4;
        x.a().a(activity);
    }

    @Override
    public final void b() {
        super.b();
        Activity activity = this.a_4;
        x.a().b(activity);
    }

}
