package com.facebook.appevents.a.a.f;

import com.sdk.util.Logger;
import com.tapjoy.TJConnectListener;

import java.util.Iterator;

/**
 * Connection listener for the Tapjoy adapter.
 */
final class b_2 implements TJConnectListener {

    private a_2 a;

    b_2(a_2 adapter) {
        this.a = adapter;
    }

    @Override
    public final void onConnectSuccess() {
        Logger.log("TJPlacement", "init_onConnectSuccess");
        a.c = true;

        // On connect, setInited() is called on every registered placement adapter, since those created
        // earlier started in Initing.
        Iterator iterator = a.adapters.keySet().iterator();
        while(iterator.hasNext())
        {
            String key = (String)iterator.next();
            ((com.facebook.appevents.ad.adapter.AdAdapter) a.adapters.get(key)).setInited();
        }
    }

    @Override
    public final void onConnectFailure() {
        // Failure is only logged, so the connection flag stays false.
        Logger.log("TJPlacement", "init_onConnectFailure");
    }
}
