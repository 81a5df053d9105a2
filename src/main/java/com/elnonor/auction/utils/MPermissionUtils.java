/*
 * requestPermissionsResult checks every permission. When all are held it calls the listener at
 * once; otherwise it adds a PermissionFragment that asks the system, reports back through the same
 * listener, and then removes itself. showTipsDialog is a separate prompt whose OK button opens
 * this app's page in system settings.
 */
package com.elnonor.auction.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions. The activities don't forward onRequestPermissionsResult, so the
 * request goes through a fragment without a view that receives the answer itself.
 */
public class MPermissionUtils {
    private static final int REQUEST_CODE = 1001;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * The activity must be a FragmentActivity, because it is cast to reach the support fragment
     * manager. An empty permissions array counts as granted.
     */
    public static void requestPermissionsResult(Activity activity, OnPermissionListener listener, String[] permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // The &= check runs over every entry, and one missing permission makes the whole set
            // ungranted.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            PermissionFragment fragment = new PermissionFragment();
            fragment.listener = listener;
            fragment.permissions = permissions;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
        }
    }

    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                })
                .show();
    }

    public static class PermissionFragment extends Fragment {
        OnPermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only a fragment built by requestPermissionsResult has permissions; a fragment
            // without them asks for nothing.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The flag starts false for an empty result, which the system gives when the request
            // is interrupted, so that case is reported as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (listener != null) {
                if (granted) {
                    listener.onPermissionGranted();
                } else {
                    listener.onPermissionDenied();
                }
            }
            // The fragment removes itself after answering, so a later request adds a fresh one;
            // commitAllowingStateLoss lets this run even after the state was saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
