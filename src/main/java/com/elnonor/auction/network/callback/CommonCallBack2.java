/*
 * Hands any non-empty response string, unchanged, to onSuccess without inspecting it. Empty
 * responses become a -400 Throwable, exceptions become a -500 Throwable, and stream errors are
 * passed on as they are, all through onCallBackError. onError(String) is declared for subclasses
 * but is never called here.
 */
package com.elnonor.auction.network.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonCallBack2 implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String string) {

        try {
            if (!string.equals("") && string != null) {
                onSuccess(string);
            } else {
                onCallBackError(new Throwable("-400", new Throwable("返回数据为空")));
            }
        } catch (Exception e) {
            // Exceptions thrown from inside onSuccess also end up here.
            onCallBackError(new Throwable("-500", new Throwable("网络开小差了")));
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        onCallBackError(e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(String string);

    protected abstract void onError(String msg);

    protected abstract void onCallBackError(Throwable e);

}
