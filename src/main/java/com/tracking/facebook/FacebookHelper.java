package com.tracking.facebook;

import android.app.Activity;

import com.belvalix.sdk.AdSdk;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

/**
 * Starts the Facebook SDK and keeps its queued app events flowing while the game runs.
 */
public final class FacebookHelper {
    private static AppEventsLogger logger;

    public static void init(Activity activity) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext(), AdSdk.fbInitCallback);
        logger = AppEventsLogger.newLogger(activity);
    }

    public static void setDebugMode(boolean enabled) {
        FacebookSdk.setIsDebugEnabled(enabled);
    }

    /** Queued events are sent before the game may be stopped. */
    public static void onPause() {
        logger.flush();
    }

    public static void onResume() {
        logger.flush();
    }

    public static void onDestroy() {
        logger.flush();
    }
}
