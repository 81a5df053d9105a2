package com.elnonor.auction.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FilePathUtils {
    /** The folder dirName in the app's external files, made when missing. */
    public static File accessPath(Context context, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Hands the downloaded apk to the package installer. */
    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
