package com.game.data;

import com.common.util.Logger;
import com.fentalio.ReturnTracker;

/**
 * The game's data as the bridge sees it: the return statistics, and the device id that GameData
 * holds itself and keeps under "DeviceId".
 */
public final class GameData {
    private static String deviceId = "";

    public static void setReturnIntSpare(int index, int value) {
        ReturnTracker.setIntSpare(index, value);
    }

    public static void setReturnLevelType(int levelType) {
        ReturnTracker.setLevelType(levelType);
    }

    public static void resetReturnSendDay() {
        ReturnTracker.resetIntervalSendDay();
    }

    public static int getFirstAppVersion() {
        return ReturnTracker.getFirstVersionCode();
    }

    public static String getCountryCode() {
        return ReturnTracker.getCountryOrDefault();
    }

    public static String getUserChannel() {
        return ReturnTracker.getChannel();
    }

    /** Reports the advertising id and, when there is one, keeps it as the device id. */
    public static void setAdvertisingId(String adId) {
        ReturnTracker.setGoogleId(adId);
        if (!adId.equals("")) {
            deviceId = adId;
            save();
        }
    }

    public static String generateDeviceId() {
        deviceId = Logger.newUuid();
        save();
        return deviceId;
    }

    /** The stored device id, or "" when there is none yet. */
    public static String getDeviceId() {
        if (deviceId.equals("")) {
            deviceId = Logger.getString("DeviceId");
        }
        return deviceId;
    }

    public static void save() {
        if (!deviceId.equals("")) {
            Logger.putString("DeviceId", deviceId);
        }
    }
}
