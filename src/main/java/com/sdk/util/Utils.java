/*
 * Per-file private key/value stores, device and app facts, the market and install checks for the
 * game bridge, mostly handed on to com.sdk.util.Logger and com.common.util.Logger. Every write
 * commits before it returns, and every read falls back to "", 0 or false when the key is missing.
 */
package com.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The game bridge's utilities: key/value stores by file name, device and app facts, the market.
 */
public final class Utils {
    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    /**
     * The same file name from any caller opens the same store, so values written through one
     * method can be read back through another with that name.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String file, String key, String value) {
        // commit writes synchronously, so a read straight after this sees the new value even from
        // another store handle.
        prefs(context, file).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String file, String key) {
        // A missing key and a stored empty string both give "", so callers cannot tell them apart
        // here.
        return prefs(context, file).getString(key, "");
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String file, String key) {
        // A missing key reads as 0, just like a stored 0; getIntOrDefault with a sentinel such as
        // -1 tells the two apart.
        return getIntOrDefault(context, file, key, 0);
    }

    public static int getIntOrDefault(Context context, String file, String key, int defaultValue) {
        return prefs(context, file).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, false);
    }

    public static String getDeviceResolution(Context context) {
        return com.common.util.Logger.getScreenSize(context);
    }

    public static int getAppVersion(Context context) {
        return com.common.util.Logger.getVersionCode(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline.
        return info != null && info.isConnected();
    }

    /** Whether the package is installed, asked through the app's own context. */
    public static boolean isAppInstalled(String packageName) {
        // The Application singleton is set only in its onCreate; before that getInstance returns
        // null and getPackageManager would throw.
        return Logger.isAppInstalled(com.google.android.gms.common.api.a_2.getInstance(), packageName);
    }

    public static void showMarket(Context context, String packageName) {
        Logger.openStore(context, packageName);
    }

    /**
     * Same path as showMarket: the market app first, the web page if no market app takes the
     * intent.
     */
    public static void showMarketForBulldog(Activity activity, String packageName) {
        Logger.openStore(activity, packageName);
    }

    public static String getAdvertisingId(Context context) {
        // Blocks on the advertising id service, so keep it off the main thread; limited tracking
        // or any failure gives "".
        return Logger.getGoogleAdId(context);
    }
}
