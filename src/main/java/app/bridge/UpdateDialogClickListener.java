package app.bridge;

import android.content.Context;
import android.content.DialogInterface;

import com.sdk.util.Utils;

/**
 * Opens the market for the package held by the dialog task, then closes the dialog.
 */
final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask updateDialog;

    UpdateDialogClickListener(UpdateDialogTask updateDialogTask) {
        this.updateDialog = updateDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Utils.showMarket((Context) platform.mActivity, this.updateDialog.marketPackage);
        dialog.dismiss();
    }
}
