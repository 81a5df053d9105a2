/*
 * IntentService that downloads the file named by the intent's "url" extra and shows progress in a
 * notification. onHandleIntent runs on the service's worker thread: it stores the link, posts one
 * notification with id 90, and calls downloadFile. downloadFile hands RequestUtils the link, a
 * "downloadFile" folder from FilePathUtils and a file name built from the app version. The
 * listener callbacks update that same builder and id, so each progress or finish call replaces the
 * shown notification. On finish, the file is passed to FilePathUtils.openFile.
 */
package com.elnonor.auction.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.elnonor.auction.R;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.download.DownLoadListener;
import com.elnonor.auction.utils.FilePathUtils;
import com.elnonor.auction.utils.MobilePhoneDeviceInfo;

import java.io.File;

public class DownloadFileService extends IntentService {
    private NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;

    private Context mContext=this;

    private String strLink ;

    public DownloadFileService() {
        super("DownloadFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);


    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // read here, on the worker thread, from the intent that this run handles
        strLink=intent.getStringExtra("url");
        // The builder and manager are kept in fields because the listener callbacks in
        // downloadFile use them.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("正在下载...");
            /*设置小图标*/
        builder.setSmallIcon(R.mipmap.ic_launcher);

        mNotificationManager.notify(90, builder.build());
        downloadFile();
    }

    public void downloadFile() {
        // File name example: a version name of 1.2 gives "Version1.2wc.apk".
        RequestUtils.getFile().url(strLink).
                downLoadFile(FilePathUtils.accessPath(mContext, "downloadFile").getPath(), "Version" + MobilePhoneDeviceInfo.getVersionName(mContext)+"wc.apk", new DownLoadListener() {
            @Override
            public void onStartDownload() {

            }

            @Override
            public void onProgress(int progress) {
                // Progress is treated as a percentage against a maximum of 100, which matches the
                // text set below.
                builder.setProgress(100, progress, false);
                builder.setContentText("已下载" + progress + "%");
                mNotificationManager.notify(90, builder.build());
            }

            @Override
            public void onFinishDownload(File file) {
                builder.setContentTitle("下载完成");
                builder.setProgress(100, 100, false);
                builder.setContentText("已下载100 %");
                mNotificationManager.notify(90, builder.build());
                FilePathUtils.openFile(mContext, file);
            }

            @Override
            public void onFail(String errorInfo) {

            }
        });
    }
}
