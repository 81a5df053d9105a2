/*
 * The dialog is built and shown in one call and is never returned, so callers cannot dismiss it
 * themselves. onPositiveClick must be non-null, because the click handler calls it directly.
 */
package com.elnonor.auction.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A confirm dialog: OK runs the callback, Cancel only closes it.
 */
public class AlertUtils {
    public interface OnPositiveClick {
        void onClick();
    }

    public static void dialog(Activity activity, String title, String message, final OnPositiveClick onPositiveClick) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> onPositiveClick.onClick())
                .setNegativeButton("取消", null)
                .show();
    }
}
