/*
 * Runnable that SdkCore.showInstallPrompt posts to the UI thread to show a non-cancelable install
 * prompt. After showing it, the task reports a show event and saves the package under
 * SdkCore.armPackage, which InstalledAppPoller watches.
 */
package com.belvalix.sdk;

import android.app.Activity;
import android.app.AlertDialog;

final class InstallDialogTask implements Runnable {
    private String title;
    private String message;
    private String positiveLabel;
    /**
     * These package-visible fields are read back by InstallDialogClickListener through its
     * reference to this task.
     */
    final Activity activity;
    final String packageName;
    final String channelId;
    final String saveFlag;

    InstallDialogTask(Activity activity, String packageName, String channelId, String saveFlag, String title, String message, String positiveLabel) {
        this.activity = activity;
        this.packageName = packageName;
        this.channelId = channelId;
        this.saveFlag = saveFlag;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        InstallDialogClickListener listener = new InstallDialogClickListener(this);
        // Back presses and outside taps do not dismiss the dialog; the positive button is the only
        // way to close it.
        AlertDialog dialog = builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveLabel, listener)
                .create();
        dialog.show();
        SdkCore.sendPackageEvent("QTShow", packageName);
        SdkCore.putString(SdkCore.armPackage, packageName);
    }
}
