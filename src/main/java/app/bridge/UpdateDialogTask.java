package app.bridge;

import android.app.AlertDialog;

import com.sdk.util.Texts;

/**
 * Must run on the UI thread; builds a non-cancelable update dialog whose only button opens the
 * market page.
 */
final class UpdateDialogTask implements Runnable {
    final String marketPackage;

    UpdateDialogTask(String str) {
        this.marketPackage = str;
    }

    @Override
    public final void run() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(platform.mActivity);
        dialog.setMessage(Texts.updateMessage);
        dialog.setTitle(Texts.title);
        dialog.setPositiveButton(Texts.okButton, new UpdateDialogClickListener(this));
        dialog.setCancelable(false);
        dialog.create().show();
    }
}
