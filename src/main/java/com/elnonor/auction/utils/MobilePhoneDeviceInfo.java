package com.elnonor.auction.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MobilePhoneDeviceInfo {
    /** The app's versionName from the manifest, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
