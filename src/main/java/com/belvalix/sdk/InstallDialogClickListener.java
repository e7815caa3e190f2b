/*
 * Handles the single button of the dialog built by InstallDialogTask: it opens the store page,
 * reports the click, calls SdkCore.showInstallPrompt again and saves app data when saveFlag is
 * "1".
 */
package com.belvalix.sdk;

import android.content.Context;
import android.content.DialogInterface;

import com.sdk.util.AppDataSaver;
import com.sdk.util.Logger;

final class InstallDialogClickListener implements DialogInterface.OnClickListener {
    private InstallDialogTask dialogTask;

    InstallDialogClickListener(InstallDialogTask task) {
        this.dialogTask = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, which is the only button the dialog sets.
        if (which == -1) {
            Logger.logStep(SdkCore.qtTag, "open store");
            Logger.openStore((Context) this.dialogTask.activity, this.dialogTask.packageName);
            SdkCore.sendPackageEvent("QTClick", this.dialogTask.packageName);
            // The task's channelId already passed the check in showInstallPrompt, so this call
            // re-checks install state: an app installed by now is launched, otherwise another
            // dialog is queued.
            SdkCore.showInstallPrompt(this.dialogTask.channelId, this.dialogTask.packageName, this.dialogTask.saveFlag);
            if ("1".equals(this.dialogTask.saveFlag)) {
                Logger.logStep(SdkCore.qtTag, "save app data.");
                AppListProvider provider = new AppListProvider(this);
                AppDataSaver saver = new AppDataSaver(this.dialogTask.activity, provider);
                saver.save(this.dialogTask.packageName);
            }
        }
    }
}
