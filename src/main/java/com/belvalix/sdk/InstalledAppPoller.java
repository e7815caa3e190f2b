/*
 * Loop run on a thread that showInstallPrompt starts at most once. Every 15 seconds it checks
 * whether the package saved under armPackage is now installed, and if so it reports the install.
 */
package com.belvalix.sdk;

import com.sdk.util.Logger;

final class InstalledAppPoller implements Runnable {
    @Override
    public void run() {
        // The loop has no exit; an interrupt only cuts one sleep short and prints the trace.
        while (true) {
            Logger.log(SdkCore.qtTag, "检查强推是否有下载完成的app(十五秒钟一次)");
            try {
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String armPackage = SdkCore.getString2(SdkCore.armPackage);
            // On a hit, the key is cleared before reporting, so each saved package yields one
            // QTInstalled event.
            if (armPackage == "" || !Logger.isAppInstalled(AdSdk.activity, armPackage)) continue;
            SdkCore.putString(SdkCore.armPackage, "");
            Logger.log(SdkCore.qtTag, "instaled app:" + armPackage);
            SdkCore.sendPackageEvent("QTInstalled", armPackage);
        }
    }
}
