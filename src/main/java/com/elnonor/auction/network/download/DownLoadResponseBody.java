package com.elnonor.auction.network.download;

import okhttp3.ResponseBody;

/**
 * A response body that tells the listener the percentage read while the download is read.
 */
public class DownLoadResponseBody extends ProgressResponseBody {
    public DownLoadResponseBody(ResponseBody responseBody, final DownLoadListener downLoadListener) {
        super(responseBody, (bytesRead, contentLength, done) -> {
            if (downLoadListener != null && contentLength > 0) {
                downLoadListener.onProgress((int) (bytesRead * 100 / contentLength));
            }
        });
    }
}
