package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.game.data.GameData;
import com.belvalix.sdk.SdkCore;
import com.sdk.core.SdkManager;
import com.sdk.util.AesCipher;
import com.sdk.util.Utils;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Static bridge called from native game code; every Activity-based method needs init to have run
 * first, else mActivity is null.
 */
public class platform {
    /**
     * Created on the first getStringForAES call and reused afterwards.
     */
    public static AesCipher mAes = null;
    public static Activity mActivity = null;
    public static boolean mIsGameLaunchFinished = false;
    public static boolean isForceUpdateGame = false;
    /**
     * All key/value getters and setters below read and write this one preferences file.
     */
    private static String settingName = "Cocos2dxPrefsFiles";

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static int getAndroidAPIVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceResolution() {
        return Utils.getDeviceResolution(mActivity);
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static int getFirstAppVersion() {
        return GameData.getFirstAppVersion();
    }

    public static int getAppVersion() {
        return Utils.getAppVersion(mActivity);
    }

    public static String getCountryCode() {
        return GameData.getCountryCode();
    }

    public static String getDeviceCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(mActivity);
    }

    public static boolean isInstalledApp(String packageName) {
        return Utils.isAppInstalled(packageName);
    }

    /**
     * Returns "S" for portrait (1), "H" for landscape (2), and "" for any other orientation.
     */
    public static String getScreenOrientation() {
        String ori = "";
        if (mActivity.getResources().getConfiguration().orientation == 1) {
            ori = "S";
        } else if (mActivity.getResources().getConfiguration().orientation == 2) {
            ori = "H";
        }
        return ori;
    }

    public static void setStringForKey(String key, String value) {
        Utils.putString(mActivity, settingName, key, value);
    }

    public static String getStringForKey(String key) {
        return Utils.getString(mActivity, settingName, key);
    }

    public static void setIntForKey(String key, int value) {
        Utils.log("setIntForKey_bug", "key:" + key + ",value:" + value);
        Utils.putInt(mActivity, settingName, key, value);
    }

    /**
     * Logs every read; the overload with a default value does not log.
     */
    public static int getIntForKey(String key) {
        int result = Utils.getInt(mActivity, settingName, key);
        Utils.log("setIntForKey_bug", "key:" + key + ",value:" + result);
        return result;
    }

    public static int getIntForKey(String key, int defaultValue) {
        return Utils.getIntOrDefault(mActivity, settingName, key, defaultValue);
    }

    public static void setBoolForKey(String key, boolean value) {
        Utils.putBoolean(mActivity, settingName, key, value);
    }

    public static boolean getBoolForKey(String key) {
        return Utils.getBoolean(mActivity, settingName, key);
    }

    public static void showMarket(String packageName) {
        Utils.showMarket((Context) mActivity, packageName);
    }

    public static void showMarketForBulldog(String packageName) {
        Utils.showMarketForBulldog(mActivity, packageName);
    }

    public static String getPackageName() {
        return mActivity.getPackageName();
    }

    public static String getUserChannel() {
        return GameData.getUserChannel();
    }

    public static String getRandomUUID() {
        return SdkCore.getUuid();
    }

    public static void SendMessage2Cpp(String classify, String msg) {
    }

    public static void setLoadingFinished() {
        SdkManager.onLoadingFinished();
    }

    /**
     * An empty stored id means none yet; the callback then arrives later on the UI thread, after
     * this returns.
     */
    public static void requestDeviceId() {
        String id = GameData.getDeviceId();
        if (id.equals("")) {
            // Resolve the id off the UI thread; the native callback is posted back to it
            new Thread(new AdIdFetcher()).start();
            return;
        }
        nativeBulldogRequesInterstitialAdMapCallback(id);
    }

    public static void setMultipleTouchEnabled(boolean isEnabled) {
        Cocos2dxHelper.setMultipleTouchEnabled(isEnabled);
    }

    public static void setBannerShow(boolean isShow) {
    }

    public static void setCanShowAdXall() {
    }

    /**
     * Any failure, including a null input or an encoding error, returns the input unchanged
     * instead of throwing.
     */
    public static String getStringForAES(String str) {
        try {
            if (mAes == null) {
                mAes = new AesCipher();
            }
            return mAes.encrypt(str.getBytes("UTF8"));
        } catch (Exception ex) {
            return str;
        }
    }

    public static void setGameLaunchFinished() {
        mIsGameLaunchFinished = true;
    }

    public static void setReturnIntSpareListForIndex(int index, int value) {
        GameData.setReturnIntSpare(index, value);
        GameData.save();
    }

    public static void setReturnLevelType(int levelType) {
        GameData.setReturnLevelType(levelType);
        GameData.save();
    }

    public static void handSendReturnRequest() {
        Utils.log("tempReturn", "setLevelType_c++_handSendReturnRequest");
        GameData.resetReturnSendDay();
        GameData.save();
    }

    /**
     * Unlike handSendReturnRequest, this does not call save, so the reset stays unsaved until
     * something else saves.
     */
    public static void resetReturnSendDay() {
        Utils.log("tempReturn", "setLevelType_c++_resetReturnSendDay");
        GameData.resetReturnSendDay();
    }

    public static void setLogMode(boolean isDebug) {
        SdkManager.setLogEnabled(isDebug);
    }

    /**
     * May be called from any thread; the dialog is built on the UI thread.
     */
    public static void showUpdateGameDialog(String market) {
        mActivity.runOnUiThread(new UpdateDialogTask(market));
    }

    /**
     * The flag is set before the prompt call, so a throw still blocks later attempts; this class
     * never clears it.
     */
    public static void forceUpdateGame(String mkt) {
        new StringBuilder("forceUpdateGame:").append(mkt);
        try {
            // Only trigger the forced update once per session
            if (!isForceUpdateGame) {
                isForceUpdateGame = true;
                SdkCore.showInstallPrompt("1", mkt, "1");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Implemented in native code; receives the device or advertising id resolved by
     * requestDeviceId.
     */
    public static native boolean nativeBulldogRequesInterstitialAdMapCallback(String id);

    public static native boolean nativeIsBulldogHasDeviceId();

    public static native boolean nativeIsHasBulldogInterstitialAd(String str);

    public static native void nativeBulldogInterstitialAdCallback(String str);

    public static void bulldogInterstitialAdShowCallback(String adName) {
    }

    public static void bulldogInterstitialAdCloseCallback(String adName) {
    }
}
