package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Facebook SDK's app-events logger (stubs/): prints each call to the log under "AppEventsLogger". */
public final class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name) {
        Log.i(TAG, "event " + name);
    }

    public void logEvent(String name, double valueToSum, Bundle parameters) {
        Log.i(TAG, "event " + name + " " + valueToSum + " " + parameters);
    }

    public void flush() {
        Log.i(TAG, "flush");
    }

    public static void updateUserProperties(Bundle properties) {
        for (String key : properties.keySet()) {
            Log.i(TAG, "user " + key + "=" + properties.get(key));
        }
    }

    public static void activateApp(Context context) {
        Log.i(TAG, "activateApp");
    }

    public static void deactivateApp(Context context) {
        Log.i(TAG, "deactivateApp");
    }
}
