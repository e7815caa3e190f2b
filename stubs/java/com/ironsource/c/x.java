package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.d.b_2;
import com.ironsource.c.e.k;
import com.ironsource.c.f.e;

import stub.ads.AdNetworks;

/**
 * Stand-in for the IronSource SDK (stubs/). After start-up with an app key, every non-empty
 * placement has a video available while the device is online; a show plays it to the end unless
 * the user closes it early.
 */
public final class x {
    private static final x INSTANCE = new x();

    e listener;
    private Activity activity;
    private boolean initialized;

    public static x a() {
        return INSTANCE;
    }

    /** Start-up. */
    public void a(Activity activity, String appKey, v[] units) {
        this.activity = activity;
        initialized = appKey != null && !appKey.isEmpty() && units.length > 0;
    }

    /** Resume: the stand-in keeps no session. */
    public void a(Activity activity) {
    }

    /** Pause: the stand-in keeps no session. */
    public void b(Activity activity) {
    }

    /** Whether a video is available for the placement. */
    public boolean d(String placement) {
        return initialized && placement != null && !placement.isEmpty() && AdNetworks.online(activity);
    }

    /** Shows the placement's video; the show fails if none is available when it starts to play. */
    public void c(String placement) {
        e l = listener;
        AdNetworks.post(() -> {
            if (!d(placement)) {
                l.a(placement, new b_2("no video available"));
                return;
            }
            l.a(placement);
            if (!AdNetworks.userClosesVideosEarly) {
                l.a(placement, new k(placement));
            }
            l.b(placement);
        });
    }
}
