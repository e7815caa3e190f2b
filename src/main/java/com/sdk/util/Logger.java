package com.sdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's utilities: logging behind the debug switch, apps and the store, ids, time, HTTP and
 * JSON.
 */
public final class Logger {
    public static boolean debugMode = false;
    public static Activity currentActivity;

    public static void log(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    /** A step of a longer flow, logged whether or not debug mode is on. */
    public static void logStep(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens the package's page in the market app, or on the web when there is none. */
    public static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** The prefix that keeps a key apart per app version, e.g. "v12_". */
    public static String getVersionPrefix(Context context) {
        return "v" + com.common.util.Logger.getVersionCode(context) + "_";
    }

    /** The advertising id, or "" when the device has none. Blocks: not for the UI thread. */
    public static String getGoogleAdId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info.isLimitAdTrackingEnabled() || info.getId() == null ? "" : info.getId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String httpGet(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return com.common.util.Logger.readString(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    /** The JSON object in the text; an empty one when it holds none. */
    public static JSONObject parseJson(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static int getIntField(JSONObject json, String key) {
        return json.optInt(key, 0);
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    public static String getStringAt(JSONArray array, int index) {
        return array.optString(index, "");
    }
}
