/*
 * Converts XML responses to JSON and walks down through MEBS_MOBILE and REP. The RESULT object is
 * passed to onSuccessResult, and RESULTLIST, when present and not empty, is passed to
 * onSuccessResultList. Afterwards a RETCODE of -201, 1 or -101 sends the user to the login screen.
 * Any conversion or lookup failure is reported to onCallBackError with the exception's text.
 */
package com.elnonor.auction.network.callback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnonor.auction.GdproApplication;
import com.elnonor.auction.utils.xml.XML;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class CommonCallBackXml implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String string) {

        try {
            if (!string.equals("") && string != null) {
                // getJSONObject throws when a key is absent, so a response lacking MEBS_MOBILE,
                // REP or RESULT reaches the catch rather than onError.
                JSONObject jsonObject = XML.toJSONObject(string).getJSONObject("MEBS_MOBILE").getJSONObject("REP");
                JSONObject resulltJSONObject = jsonObject.getJSONObject("RESULT");
                JSONObject resulltListJSONObject = null;

                // RESULTLIST can hold an empty string instead of an object; that case is treated
                // as absent.
                if (jsonObject.has("RESULTLIST") && !"".equals(jsonObject.get("RESULTLIST")))
                    resulltListJSONObject = jsonObject.getJSONObject("RESULTLIST");
                //业务返回错误信息
                if (resulltJSONObject == null && resulltListJSONObject == null) {
                    onError("没有数据返回");
                    return;
                }
                // The success hooks run before RETCODE is checked, so subclasses receive the
                // result even when the login redirect follows.
                onSuccessResult(resulltJSONObject.toString());
                if (resulltListJSONObject != null)
                    onSuccessResultList(resulltListJSONObject.toString());
                String retCode = resulltJSONObject.getString("RETCODE");
                // these codes send the user back to the login screen
                if ("-201".equals(retCode) || "1".equals(retCode) || "-101".equals(retCode)) {
                    ARouter.getInstance().build("/auction/LoginActivity").navigation(GdproApplication.mContext);
                    return;
                }
                // a non-numeric RETCODE ends up in the catch below
                Long.parseLong(retCode);


            } else {
                onCallBackError(new Throwable("-400", new Throwable("返回数据为空")));
            }
        } catch (Exception e) {
            // The exception's text becomes the Throwable message, and the exception itself becomes
            // its cause.
            onCallBackError(new Throwable(e.toString(), new Throwable(e)));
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

    /**
     * 请求成功
     *
     * @param resultJsonString result对象串 或空
     */
    protected void onSuccessResult(String resultJsonString) {
    }

    /**
     * 请求成功
     *
     * @param resultListJsonString 是指resultList对象串 或空
     */
    protected void onSuccessResultList(String resultListJsonString) {
    }

    protected abstract void onError(String msg);

    protected abstract void onCallBackError(Throwable e);

}
