/*
 * Observes JSON string responses and dispatches on their integer code field. Code 200 passes the
 * raw string to onSuccess. Code 401 calls onStopRefresh and then routes to the verification screen
 * with loginMsg set to noLogin. Other codes pass the msg field to onError(String), and empty text,
 * parse failures and stream errors go to onCallBackError.
 */
package com.elnonor.auction.network.callback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnonor.auction.GdproApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class CommonCallBack implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String string) {

        try {
            if (!string.equals("") && string != null) {
                // A non-empty response that does not contain the text code anywhere triggers no
                // callback at all.
                if (string.contains("code")) {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        onSuccess(string);
                    } else if (code == 401) {
                        // The default onStopRefresh does nothing; subclasses may override it to
                        // act before the screen changes.
                        onStopRefresh();
                        ARouter.getInstance().build("/confirm/verification").withString("loginMsg","noLogin").navigation(GdproApplication.mContext);
                    } else if (code == 403) {
                        onError(jsonObject.getString("msg"));
                    } else if (code == -2) {
                        onError(jsonObject.getString("msg")+"-2jfajf");
                    }else if (code == -3){
                        onError(jsonObject.getString("msg")+"frgrhfahf");
                    }else {
                        onError(jsonObject.getString("msg"));
                    }
                }
            } else {
                onCallBackError(new Throwable("-400", new Throwable("返回数据为空")));
            }
        } catch (Exception e) {
            // Malformed JSON or a missing code or msg field lands here as a Throwable with the
            // message -500, whose cause carries the user-facing text.
            onCallBackError(new Throwable("-500", new Throwable("网络开小差了")));
            e.printStackTrace();
        }

    }

    /**
     * This is the Rx error path, separate from the onError(String) overload used for business
     * codes.
     */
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

    protected void onStopRefresh(){}
}
