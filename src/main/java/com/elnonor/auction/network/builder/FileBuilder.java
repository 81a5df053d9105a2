/*
 * Downloads a file to disk and reports the result through a DownLoadListener. downLoadFile stores
 * the target directory, file name and listener. It builds its own OkHttpClient with an interceptor
 * that wraps each response body in a DownLoadResponseBody holding that listener. The download
 * chain opens the body stream on io and writes it with saveFile on the computation scheduler. It
 * calls onFinishDownload or onFail on the main thread. Because the chain is subscribed inside
 * downLoadFile, calling that method starts the transfer.
 */
package com.elnonor.auction.network.builder;

import com.elnonor.auction.network.RetrofitConfig;
import com.elnonor.auction.network.api.RetrofitApi;
import com.elnonor.auction.network.download.DownLoadListener;
import com.elnonor.auction.network.download.DownLoadResponseBody;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileBuilder extends RetrofitRequestBuilder<ResponseBody, FileBuilder> implements HasParamsable {
    /**
     * Set by downLoadFile and read later by the interceptor and by onNext or onError, all on other
     * threads.
     */
    private DownLoadListener mDownLoadListener;
    /**
     * Together with strDestFileName, this names the target file for both saveFile and the finish
     * callback.
     */
    public String strDestFileDir="";
    public String strDestFileName="";

    public void downLoadFile(String strDestFileDir, String strDestFileName, DownLoadListener mDownLoadListener) {
        this.strDestFileDir = strDestFileDir;
        this.strDestFileName= strDestFileName;
        this.mDownLoadListener = mDownLoadListener;

        // A new client is built for each download, so the wrapping interceptor affects only this
        // request. The shared logging interceptor from RetrofitConfig is added as well.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        //拦截
                        Response originalResponse = chain.proceed(chain.request());
                        //包装响应体并返回
                        return originalResponse.newBuilder()
                                .body(new DownLoadResponseBody(originalResponse.body(), FileBuilder.this.mDownLoadListener))
                                .build();

                    }
                })
                .addInterceptor(RetrofitConfig.initRetrofitConfig().getHttpLoggingInterceptor())
                .retryOnConnectionFailure(true)//重试
                .build();

        RetrofitConfig.initRetrofitConfig().baseUrl(baseUrl, okHttpClient).build().create(RetrofitApi.class)
                .downloadFile(url, headers, params)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .unsubscribeOn(Schedulers.io())//在io线程取消订阅
                .map(new Function<ResponseBody, InputStream>() {//Function<T>转换器，T原数据类型，R转换数据类型
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        // The stream is handed on unread. saveFile consumes it in the next step.
                        InputStream is = responseBody.byteStream();//获取流
                        return is;
                    }
                })
                .observeOn(Schedulers.computation()) //指定线程调度者为计算线程,为了写文件不阻塞UI
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream is) throws Exception {
                        // a failed write throws, so it reaches onError and not onNext
                        saveFile(is);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//操作UI主线程
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(InputStream is) {
                        // The File is rebuilt as dir + "/" + name. Dir "/sdcard/dl" and name
                        // "a.apk" give "/sdcard/dl/a.apk", the same path that saveFile wrote
                        // through new File(dir, name).
                        FileBuilder.this.mDownLoadListener.onFinishDownload(new File(FileBuilder.this.strDestFileDir + "/" + FileBuilder.this.strDestFileName));
                    }

                    // Request and write errors end the chain here, and the listener is told.
                    @Override
                    public void onError(Throwable e) {
                        FileBuilder.this.mDownLoadListener.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public FileBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public FileBuilder addParams(String key, String val) {
        this.params.put(key, val);
        return this;
    }
    /**
     * Copies the stream into strDestFileDir/strDestFileName. FileNotFoundException is rethrown
     * unchanged. Other IOExceptions are printed and rethrown, and any other exception is wrapped
     * in an IOException, so callers only ever see IOException. Errors from closing the streams in
     * finally are ignored.
     */
    public  void saveFile(InputStream is) throws IOException {

            byte[] bs = new byte[2048];
            int curLen = 0;

            FileOutputStream fos = null;
            try {
                File dir = new File(strDestFileDir);
                // mkdirs also creates missing parent directories. If the directory still cannot be
                // created, the FileOutputStream constructor throws FileNotFoundException.
                if (!dir.exists()){
                    dir.mkdirs();
                }

                File file = new File(dir, strDestFileName);
                // Opened without append, so an existing file with the same name is overwritten
                // from the start.
                fos = new FileOutputStream(file);

                // Each read fills up to 2048 bytes, and only curLen bytes are written. A 5000-byte
                // body goes as 2048, 2048 and 904, so the last write carries no stale bytes from
                // the buffer.
                while ((curLen = is.read(bs)) != -1) {
                    fos.write(bs, 0, curLen);
                }
                fos.flush();
            }catch (FileNotFoundException e){throw e;}
            catch (IOException e){e.printStackTrace();throw e;}
            catch (Exception e){e.printStackTrace();throw new IOException(e);}
            finally {
                try {is.close();if (is != null) is.close();}catch (IOException e){}
                if (fos != null){try {fos.close();}catch (IOException e){}
                }

            }



    }

    @Override
    public Observable<ResponseBody> build() {
        return null;
    }
}
