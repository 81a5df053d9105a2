/*
 * Saves a downloaded response body to destFileDir/destFileName on a newly started thread, and
 * reports progress, the finished File or the failure through abstract callbacks. onNext only
 * starts that thread, so all three callbacks run on the worker thread rather than on the thread
 * that delivered the body. The body and both streams are closed in finally however the copy ends.
 * Errors raised by the stream itself go straight to onCallBackError.
 */
package com.elnonor.auction.network.callback;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallBack<T extends File> implements Observer<ResponseBody> {

    /**
     * Both fields are set once by the constructor and joined in saveFile.
     */
    private String destFileDir;//目标文件存储的文件夹路径
    private String destFileName;//目标文件存储的文件名

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        try {
            // saveFile returns as soon as the thread starts, so copy failures never reach this
            // catch; they are reported from inside the thread.
            saveFile(responseBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onCallBackError(e);
    }

    @Override
    public void onComplete() {

    }

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void saveFile(ResponseBody response) throws IOException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                // Each read of up to 2048 bytes is written and then followed by one onProgress
                // call.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.byteStream();
                    // total comes from contentLength; for example, after 1024 of 4096 bytes the
                    // progress is 0.25. When the length is unknown, contentLength is -1 and the
                    // ratio is negative.
                    long total = response.contentLength();
                    File file = new File(destFileDir);
                    if (!file.exists()) {
                        // The result of mkdirs is not checked; if the folder cannot be created,
                        // FileOutputStream throws FileNotFoundException instead.
                        file.mkdirs();
                    }
                    file = new File(file, destFileName);
                    // An existing file with the same name is truncated and overwritten.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        final float progress = sum * 1.0f / total;
                        onProgress(progress, total);
                    }
                    fos.flush();
                    Thread.sleep(10);
                    // Runs only after the whole body is written and flushed. Copy failures go to
                    // onCallBackError instead.
                    onCallBackNext(file);
                } catch (FileNotFoundException e) {
                    onCallBackError(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    onCallBackError(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    onCallBackError(e);
                } finally {
                    // Errors while closing the body or the input stream are ignored so that fos
                    // still gets closed in the next block.
                    try {
                        response.close();
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

        }).start();

    }

    public abstract void onProgress(float progress, long total);

    public abstract void onCallBackNext(File file);

    public abstract void onCallBackError(Throwable e);

}
