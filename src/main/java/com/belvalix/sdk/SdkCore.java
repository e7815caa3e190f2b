/*
 * Static state and preference helpers for this package, kept in one SharedPreferences file opened
 * through AdSdk.activity. They drive the install-prompt flow (dialog, store, poller), the
 * first-launch check, background timing and the ad-id sends. Each send has a done flag that is
 * cached in memory and persisted, so a recorded success stops later sends.
 */
package com.belvalix.sdk;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sdk.util.Logger;
import com.sdk.util.SdkConfig;
import com.tracking.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkCore {
    static {
        new Random();
        firstLaunch = false;
        armPackage = "__armPackage__";
        qtTag = "__qt__";
        installPollThread = null;
        parameters = new JSONObject();
        new HashMap();
        prefsName = "Cocos2dxPrefsFiles";
        new HashMap();
        new HashMap();
        // -1 and "" mean not yet loaded; an enterBackgroundTime of -1 means the app has not been
        // backgrounded.
        userGrade = -1;
        uuid = "";
        enterBackgroundTime = -1L;
        googleAdIdSent = false;
        googleAdId2Sent = false;
    }

    public static String armPackage;
    public static boolean firstLaunch;
    private static boolean googleAdId2Sent;
    private static boolean googleAdIdSent;
    private static Thread installPollThread;
    private static JSONObject parameters;
    private static String prefsName;
    public static String qtTag;
    private static int userGrade;
    private static String uuid;
    private static long enterBackgroundTime;

    /**
     * The method acts only when channelId is "1" and packageName is non-empty. An empty channelId
     * stops before parseInt, but any other non-numeric value throws NumberFormatException.
     */
    public static void showInstallPrompt(String channelId, String packageName, String saveFlag) {
        if (!"".equals(channelId) && Integer.parseInt(channelId) == 1 && !"".equals(packageName)) {
            Activity activity = AdSdk.activity;
            String title = SdkConfig.titleText;
            String message = SdkConfig.messageText;
            String positiveLabel = SdkConfig.positiveButtonText;
            // An installed app is launched directly. Otherwise the dialog task goes through
            // runOnUiThread, because dialogs must be built on the UI thread.
            if (Logger.isAppInstalled(activity, packageName)) {
                Logger.log(qtTag, "start app:" + packageName);
                Logger.launchApp(activity, packageName);
            } else {
                activity.runOnUiThread(new InstallDialogTask(activity, packageName, channelId, saveFlag, title, message, positiveLabel));
            }
            Logger.log("tao", "checkUserTask");
            // Only the first qualifying call starts the poller. That single thread serves every
            // later package through the armPackage key.
            InstalledAppPoller poller = new InstalledAppPoller();
            if (installPollThread == null) {
                (installPollThread = new Thread(poller)).start();
            }
        }
    }

    public static void sendPackageEvent(String eventName, String packageName) {
        Map eventData = new HashMap();
        eventData.put("packagename", packageName);
        Analytics.sendEvent(eventName, eventData, 1);
    }

    public static void checkFirstLaunch() {
        Logger.log("FirstLaunch", "saveData:" + firstLaunch);
        // Mode 0 is MODE_PRIVATE. A missing isNewUser_1 key reads as 0, so the user counts as new.
        SharedPreferences prefs = AdSdk.activity.getSharedPreferences(prefsName, 0);
        firstLaunch = prefs.getInt("isNewUser_1", 0) == 0;
        Logger.log("FirstLaunch", "mIsFirstLaunch:" + firstLaunch);
        // The follow-up runs on a new thread, so init returns before the grade reset happens.
        new Thread(new FirstLaunchTask()).start();
    }

    /**
     * Each call goes through loadParameters, which parses the adParameters preference only while
     * the cached object is empty. A missing key returns "".
     */
    public static String getParameter(String key) {
        parameters = loadParameters();
        String value = getJsonString(parameters, key);
        Logger.log("RedSdk", "mJSONParameters_key:" + key + ",sValue:" + value);
        return value;
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = AdSdk.activity.getSharedPreferences(prefsName, 0).edit();
        editor.putString(key, value);
        // commit writes synchronously, so the caller blocks until the file is written.
        editor.commit();
    }

    /**
     * An absent key returns "", which callers treat as unset.
     */
    public static String getString2(String key) {
        return AdSdk.activity.getSharedPreferences(prefsName, 0).getString(key, "");
    }

    public static void resetUserGrade(int grade) {
        userGrade = 0;
        putInt("UserGrade", userGrade);
        Analytics.setUserGrade(0);
    }

    /**
     * Resolves in order: the memory cache, then the RandomUUID preference, then a newly generated
     * value that is saved. This keeps the id stable across launches.
     */
    public static String getUuid() {
        if (!uuid.equals("")) {
            return uuid;
        }
        uuid = getString2("RandomUUID");
        if (uuid.equals("")) {
            String newUuid = Logger.generateUuid();
            uuid = newUuid;
            uuid = newUuid;
            putString("RandomUUID", newUuid);
        }
        return uuid;
    }

    public static void markEnterBackground() {
        enterBackgroundTime = Logger.currentTimeSeconds();
        Logger.log("redsdk_loadRes", "setEnterBackgroundTime:" + enterBackgroundTime);
    }

    /**
     * True only after a background stamp and once 600 seconds have passed. For example, a stamp at
     * 1000 with now at 1600 gives true, and now at 1599 gives false.
     */
    public static boolean isLongBackground() {
        return enterBackgroundTime != -1 && Logger.currentTimeSeconds() - enterBackgroundTime >= 600;
    }

    public static void startSendAdIdForUuid() {
        new Thread(new SendAdIdForUuidTask()).start();
    }

    /**
     * The persisted flag is read only while the cached value is false; once it is true it is never
     * read again.
     */
    public static boolean isGoogleAdIdSent() {
        if (!googleAdIdSent) {
            googleAdIdSent = getBoolean2("IsSendGoogleAdIdForUUIDFininshed", false);
        }
        return googleAdIdSent;
    }

    public static void markGoogleAdIdSent() {
        googleAdIdSent = true;
        putTrue("IsSendGoogleAdIdForUUIDFininshed", true);
    }

    public static void startSendAdIdForUuid2() {
        new Thread(new SendAdIdForUuid2Task()).start();
    }

    public static boolean isGoogleAdId2Sent() {
        if (!googleAdId2Sent) {
            googleAdId2Sent = getBoolean2("IsSendGoogleAdIdForUUID2Fininshed", false);
        }
        return googleAdId2Sent;
    }

    public static void markGoogleAdId2Sent() {
        googleAdId2Sent = true;
        putTrue("IsSendGoogleAdIdForUUID2Fininshed", true);
    }

    /**
     * The key is whatever getVersionPrefix returns followed by isUpdateVersionUser, so the flag is
     * scoped by that prefix.
     */
    static void markUpdateVersionUser() {
        putInt(new StringBuilder().append(Logger.getVersionPrefix(AdSdk.activity)).append("isUpdateVersionUser").toString(), 1);
    }

    /**
     * A parse failure, including on the "" returned for a missing key, leaves the empty object in
     * place, so the next call parses again.
     */
    private static JSONObject loadParameters() {
        try {
            if (parameters.length() <= 0) {
                String json = getString2("adParameters");
                parameters = new JSONObject(json);
            }
        } catch (JSONException ignored) {
        }
        return parameters;
    }

    /**
     * Any lookup failure, including a missing key, yields "".
     */
    private static String getJsonString(JSONObject json, String key) {
        String value = "";
        try {
            value = json.getString(key);
        } catch (Exception ignored) {
        }
        return value;
    }

    private static void putTrue(String key, boolean value) {
        SharedPreferences.Editor editor = AdSdk.activity.getSharedPreferences(prefsName, 0).edit();
        editor.putBoolean(key, true);
        editor.commit();
    }

    private static boolean getBoolean2(String key, boolean defaultValue) {
        return AdSdk.activity.getSharedPreferences(prefsName, 0).getBoolean(key, false);
    }

    private static void putInt(String key, int value) {
        SharedPreferences.Editor editor = AdSdk.activity.getSharedPreferences(prefsName, 0).edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
