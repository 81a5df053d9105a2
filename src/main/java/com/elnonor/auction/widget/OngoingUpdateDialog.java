/*
 * Shows a dialog that downloads a file from a link with a live percentage, then hands the file to
 * FilePathUtils.openFile. On creation it asks for storage permissions; once they are granted, an
 * OkHttp call runs with a network interceptor that wraps the response body in
 * ProgressResponseBody, whose callbacks update the label on the UI thread. The response stream is
 * written to disk by saveFile, and the final progress callback closes the dialog and opens the
 * file. downloadFile offers a second route through RequestUtils, naming the file after the app
 * version.
 */
package com.elnonor.auction.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.elnonor.auction.MainActivity;
import com.elnonor.auction.R;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.download.DownLoadListener;
import com.elnonor.auction.network.download.ProgressResponseBody;
import com.elnonor.auction.utils.FilePathUtils;
import com.elnonor.auction.utils.MPermissionUtils;
import com.elnonor.auction.utils.MobilePhoneDeviceInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OngoingUpdateDialog extends Dialog {

    private Context mContext;
    private Activity mActivity;

    private TextView tvSpeed;
    private String strLink;

    public OngoingUpdateDialog(Context context) {
        super(context);
    }

    /**
     * The only constructor that sets the context, activity and link that onCreate and the
     * downloads use, and it requires an Activity, since the context is cast to one.
     */
    public OngoingUpdateDialog(Context context, int theme,String strLink) {
        super(context, theme);
        this.mContext = context;
        this.mActivity = (Activity) context;
        this.strLink = strLink;
    }

    protected OngoingUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ongoing_update_dialog);

        tvSpeed = findViewById(R.id.tv_speed);

        tvSpeed.setText("已下载0%");

        String[] PERMISSIONS_STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The download starts only from the granted callback; a denial shows a tips dialog and
        // leaves this dialog open at 0%.
        MPermissionUtils.requestPermissionsResult((Activity) mContext, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    downloadProgressTest();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(mContext);
            }
        }, PERMISSIONS_STORAGE);
    }

    public void downloadFile(){
        RequestUtils.getFile().url(strLink).downLoadFile(FilePathUtils.accessPath(mActivity, "downloadFile").getPath(), "Version" + MobilePhoneDeviceInfo.getVersionName(mContext) + "BtBank.apk", new DownLoadListener() {
            @Override
            public void onStartDownload() {

            }
            @Override
            public void onProgress(final int progress) {
                // Progress may arrive off the main thread, so the label is set on the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSpeed.setText(progress+"%");
                    }
                });
            }
            @Override
            public void onFinishDownload(File file) {

                FilePathUtils.openFile(mContext, file);
            }
            @Override
            public void onFail(String errorInfo) {

            }
        });
    }

    private void downloadProgressTest() throws IOException {

        // The same path and name are given to saveFile and to openFile, so they both point to one
        // file.
        final String path = FilePathUtils.accessPath(mActivity, "downloadFile").getPath();
        final String name = "auction.apk";
        final File file = new File(path, name);
        Request request = new Request.Builder()
                .url(strLink)
                .build();
        final ProgressResponseBody.ProgressListener progressListener = new ProgressResponseBody.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Multiplying as long avoids overflow: 512 bytes of 2048 gives 25%; an unknown
                // length of -1 or 0 shows 0%.
                final int percent = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSpeed.setText("已下载" + percent + "%");
                        // done comes once, when the last chunk has been written
                        if (done){
                            dismiss();
                            FilePathUtils.openFile(mContext, file);
                        }
                    }
                });

            }
        };

        //Progress start.
        final OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    // A network interceptor wraps the body so that reading it for saving drives
                    // the progress callbacks.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(),
                                        progressListener))
                                .build();
                    }
                })
                .build();
        //Progress end.

        Call call = okHttpClient.newCall(request);
        // Callbacks run on OkHttp's background thread, so UI work inside them is posted to the
        // activity.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {


                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast is only shown from MainActivity; the dialog is dismissed
                        // either way.
                        if ( mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).showToast("请检查网络，稍后再试");
                        }
                        dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // an error page is no apk
                if (!response.isSuccessful()) {
                    // The unused body is closed before the failure path runs.
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is  = response.body().byteStream();

                // Reading and writing happen here on the background thread.
                saveFile(is, path, name);

            }
        });
    }

    public void saveFile(InputStream is, String path, String name) throws IOException {
        // Copies the stream in 2048-byte chunks until read returns -1.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            File dir = new File(path);

            if (!dir.exists()) {       //判断文件是否存在
                dir.mkdirs();          //创建文件夹
            }
            File file = new File(dir, name);
            file.setReadable(true);             //设置可读
            file.setWritable(true);             //设置可写
            fos = new FileOutputStream(file);   //创建文件流
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);         //写入文件
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            // I/O failures close the dialog; other exceptions are only printed.
            dismiss();

        } catch (IOException e) {
            e.printStackTrace();

            dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in every case, and errors while closing are ignored.
            try {
                is.close();
                if (is != null) {
                    is.close();

                }
            } catch (IOException e) {

            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {

            }
        }

    }
}
