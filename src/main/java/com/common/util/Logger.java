/*
 * Static helpers for the return-stats module: integer, long and string values in the
 * "Cocos2dxPrefsFiles" preferences reached through the static context, plus version code, screen
 * size, UUID, time and logging, where four of these hand off to com.sdk.util.Logger. context must
 * be assigned before any get or put, because prefs() calls it directly. readString and readJson
 * drain a stream and always close it.
 */
package com.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The return-stats module's utilities. Values live in the game's "Cocos2dxPrefsFiles" store of
 * context, which the game itself also writes.
 */
public final class Logger {
    /**
     * Must be set before any get or put call; prefs() dereferences it.
     */
    public static Context context = null;

    private static SharedPreferences prefs() {
        // The store is looked up again on every call, so a later change of context takes effect at
        // once.
        return context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
    }

    public static void log(String tag, String msg) {
        com.sdk.util.Logger.log(tag, msg);
    }

    public static long currentSeconds() {
        return com.sdk.util.Logger.currentTimeSeconds();
    }

    public static int getInt(String key) {
        // A missing key reads as 0, as getLong does; getString returns "".
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        // commit() writes synchronously; its boolean result is dropped.
        prefs().edit().putInt(key, value).commit();
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static int getVersionCode(Context context) {
        try {
            // A package name that cannot be found yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The screen size in pixels, as "WIDTHxHEIGHT". */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String newUuid() {
        return com.sdk.util.Logger.generateUuid();
    }

    /** Reads the stream to its end as UTF-8 and closes it, also when reading fails. */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read() returns -1 at end of stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding the whole buffer at once keeps a multi-byte UTF-8 character that spans two
            // reads intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            in.close();
        }
    }

    public static JSONObject readJson(InputStream in) throws IOException, JSONException {
        // An empty stream or text that is not a JSON object throws JSONException.
        return new JSONObject(readString(in));
    }
}
