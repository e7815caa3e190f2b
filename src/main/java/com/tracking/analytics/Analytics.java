package com.tracking.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import java.util.Map;

/**
 * The SDK's event tracker. It hands events and user values to the Facebook app-events logger and
 * keeps the channel that the stats server assigned to the user.
 */
public final class Analytics {
    private static Context context;
    private static AppEventsLogger logger;
    private static boolean debugMode;

    public static void init(Activity activity) {
        context = activity.getApplicationContext();
        logger = AppEventsLogger.newLogger(activity);
    }

    public static void logEvent(String name) {
        if (debugMode) {
            Log.d("Analytics", "event " + name);
        }
        logger.logEvent(name);
    }

    /** An event with parameters, counted value times. */
    public static void sendEvent(String name, Map params, int value) {
        if (debugMode) {
            Log.d("Analytics", "event " + name + " " + params + " x" + value);
        }
        Bundle bundle = new Bundle();
        for (Object key : params.keySet()) {
            bundle.putString(String.valueOf(key), String.valueOf(params.get(key)));
        }
        logger.logEvent(name, value, bundle);
    }

    public static void sendTrackingValue(String value) {
        setUserValue("tracking_value", value);
    }

    public static void setUserTag(String tag) {
        setUserValue("user_tag", tag);
    }

    public static void setUserGrade(int grade) {
        setUserValue("user_grade", String.valueOf(grade));
    }

    private static void setUserValue(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        AppEventsLogger.updateUserProperties(bundle);
    }

    public static void setS2sChannel(String channel) {
        context.getSharedPreferences("Analytics", Context.MODE_PRIVATE).edit().putString("channel", channel).commit();
        setUserValue("channel", channel);
    }

    /** The server-assigned channel, "" until there is one. */
    public static String getChannel() {
        return context.getSharedPreferences("Analytics", Context.MODE_PRIVATE).getString("channel", "");
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    /** Events go out as they are logged; the app's sessions are the Facebook logger's. */
    public static void onResume() {
        AppEventsLogger.activateApp(context);
    }

    public static void onPause() {
        AppEventsLogger.deactivateApp(context);
    }
}
