package com.tracking.lifecycle;

import android.app.Activity;

import com.ironsource.c.u;

/**
 * Tells its listener when the game leaves the foreground (b) and when it comes back (a). A stop
 * for a configuration change, such as a rotation, is no leaving.
 */
public final class ForegroundFacade {
    private static Activity activity;
    private static u listener;
    private static boolean inBackground;

    public static void setActivity(Activity activity) {
        ForegroundFacade.activity = activity;
    }

    public static void setListener(u listener) {
        ForegroundFacade.listener = listener;
    }

    public static void onStop() {
        if (activity != null && activity.isChangingConfigurations()) {
            return;
        }
        inBackground = true;
        if (listener != null) {
            listener.b();
        }
    }

    public static void onResume() {
        if (inBackground) {
            inBackground = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
