/*
 * Callbacks a downloader reports through: start, integer progress, the finished file, or a failure
 * message.
 */
package com.elnonor.auction.network.download;

import java.io.File;

public interface DownLoadListener {
    //开始下载
    void onStartDownload();

    //下载中
    void onProgress(int progress);

    //下载完成
    void onFinishDownload(File file);

    //下载失败
    void onFail(String errorInfo);
}
