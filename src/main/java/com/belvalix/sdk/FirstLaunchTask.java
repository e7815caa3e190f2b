/*
 * Background step started by SdkCore.checkFirstLaunch. For a new user it resets the grade to 0,
 * sets the versioned update flag and sends zero tracking and tag values.
 */
package com.belvalix.sdk;

import com.sdk.util.Logger;

final class FirstLaunchTask implements Runnable {
    @Override
    public void run() {
        if (SdkCore.firstLaunch) {
            SdkCore.resetUserGrade(0);
            Logger.log("FirstLaunch", "setFirstLaunchFalse:" + SdkCore.firstLaunch);
            SdkCore.markUpdateVersionUser();
            AdSdk.sendTrackingValue("0");
            AdSdk.sendUserTag("0");
        }
        Logger.log("RedSdkInit", "mIsFirstLaunch:" + SdkCore.firstLaunch);
    }
}
