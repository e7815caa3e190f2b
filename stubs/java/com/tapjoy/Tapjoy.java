package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

import stub.ads.AdNetworks;

/** Stand-in for the Tapjoy SDK (stubs/). Connecting succeeds online with an SDK key. */
public final class Tapjoy {
    static Context context;
    static boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable flags, TJConnectListener listener) {
        Tapjoy.context = context;
        boolean ok = AdNetworks.online(context) && sdkKey != null && !sdkKey.isEmpty();
        AdNetworks.post(() -> {
            connected = ok;
            if (ok) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        });
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    /** The stand-in keeps no session, so activity starts and stops change nothing. */
    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
