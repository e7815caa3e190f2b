package com.sdk.util;

import android.util.Log;

/**
 * The SDK's utilities: logging behind the debug switch.
 */
public final class Logger {
    public static boolean debugMode = false;

    public static void log(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }
}
