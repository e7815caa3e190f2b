/*
 * Handles the result of Tapjoy.connect for a TapjoyAdapter. On success it sets the static
 * connected flag and moves every registered placement adapter to inited. On failure it only logs,
 * so connected keeps the false value set by TapjoyAdapter.init.
 */
package com.facebook.appevents.a.a.f;

import com.sdk.util.Logger;
import com.tapjoy.TJConnectListener;

import java.util.Iterator;

final class TapjoyConnectListener implements TJConnectListener {

    private TapjoyAdapter adapter;

    TapjoyConnectListener(TapjoyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onConnectSuccess() {
        Logger.log("TJPlacement", "init_onConnectSuccess");
        // Set before the loop, so placement adapters created from now on start in Inited through
        // their own init.
        TapjoyAdapter.connected = true;

        // On connect, setInited() is called on every registered placement adapter, since those created
        // earlier started in Initing.
        Iterator iterator = adapter.adapters.keySet().iterator();
        while(iterator.hasNext())
        {
            // Keys are cast to String because the iterator is raw.
            String key = (String)iterator.next();
            adapter.adapters.get(key).setInited();
        }
    }

    @Override
    public final void onConnectFailure() {
        Logger.log("TJPlacement", "init_onConnectFailure");
    }
}
