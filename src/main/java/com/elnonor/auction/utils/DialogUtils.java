/*
 * Keeps at most one loading dialog in a static field. Showing closes any earlier dialog first, and
 * dismissing closes the dialog if it is shown and always clears the field.
 */
package com.elnonor.auction.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The loading spinner shown while a request runs.
 */
public class DialogUtils {
    private static Dialog loadingDialog;

    public static void showDialogLoading(Activity activity) {
        dismissDialogLoading();
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(new ProgressBar(activity));
        // The dialog is not cancelable, so back cannot close it; only dismissDialogLoading does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void dismissDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
