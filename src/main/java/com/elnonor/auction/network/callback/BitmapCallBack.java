/*
 * Adapts a stream of response bodies into bitmap callbacks. Each emitted body is decoded into a
 * Bitmap and passed to onCallBackNext, while stream errors go to onCallBackError. Subscription and
 * completion are ignored.
 */
package com.elnonor.auction.network.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class BitmapCallBack<T extends Bitmap> implements Observer<ResponseBody> {
    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        InputStream inputStream = responseBody.byteStream();
        // decodeStream returns null when the bytes cannot be decoded as an image, so
        // onCallBackNext can receive null.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        onCallBackNext(bitmap);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onCallBackError(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onCallBackNext(Bitmap bitmap);

    public abstract void onCallBackError(Throwable e);
}
