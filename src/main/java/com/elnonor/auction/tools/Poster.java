/*
 * Abstract base that sends one form POST per instance through RequestUtils.post(). The request
 * goes out as soon as any constructor has assigned the activity and flags. post() may show a
 * loading dialog, takes the URL and params from the subclass, and subscribes with a
 * CommonCallBack2 bound to the activity's DESTROY event. Server errors dismiss the dialog, may
 * toast, and then reach disposeError. Successes dismiss the dialog, reach disposeSuccess, and then
 * may toast a fixed success text. Transport failures toast a timeout text or go to showMsg.
 */
package com.elnonor.auction.tools;

import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack2;
import com.elnonor.auction.utils.DialogUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;
import java.util.Map;

public abstract class Poster {
    /**
     * All flags default to true and the longer constructors override only some of them. For
     * example, Poster(a, false) hides error toasts but keeps the success toast and the dialog.
     */
    boolean isShowError = true;
    boolean isShowSuccess = true;
    boolean isShowDialog = true;


    BaseAppCompatActivity appCompatActivity;

    /**
     * post() runs inside the constructor, before subclass fields are initialized, so fillUrl and
     * fillParams must not depend on them.
     */
    public Poster(BaseAppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        post();
    }

    /**
     * @param isShowError 当请求失败后是否提示对应的错误信息
     */
    public Poster(BaseAppCompatActivity appCompatActivity, boolean isShowError) {
        this.appCompatActivity = appCompatActivity;
        this.isShowError = isShowError;
        post();
    }

    /**
     * @param isShowError   当请求失败后是否提示对应的错误信息
     * @param isShowSuccess 当请求成功后是否提示成功
     */
    public Poster(BaseAppCompatActivity appCompatActivity, boolean isShowError, boolean isShowSuccess) {
        this.appCompatActivity = appCompatActivity;
        this.isShowError = isShowError;
        this.isShowSuccess = isShowSuccess;
        post();
    }

    /**
     * @param isShowError   当请求失败后是否提示对应的错误信息
     * @param isShowSuccess 当请求成功后是否提示成功
     * @param isShowDialog  是否显示Dialog
     */
    public Poster(BaseAppCompatActivity appCompatActivity, boolean isShowError, boolean isShowSuccess, boolean isShowDialog) {
        this.appCompatActivity = appCompatActivity;
        this.isShowError = isShowError;
        this.isShowSuccess = isShowSuccess;
        this.isShowDialog = isShowDialog;
        post();
    }

    protected abstract String fillUrl();

    protected abstract Map<String, String> fillParams();

    /**
     * 当请求成功时，会回调这个方法
     *
     * @param message
     */
    protected void disposeSuccess(String message) {
    }

    protected void disposeStopFresh() {
    }

    protected void disposeError(String message) {
    }


    private void post() {
        if (isShowDialog) {
            DialogUtils.showDialogLoading(appCompatActivity);
        }
        RequestUtils.post()
                .url(fillUrl())
                .params(fillParams())
                .build()
                .compose(appCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack2() {


                    @Override
                    protected void onError(String errorMsg) {
                        DialogUtils.dismissDialogLoading();
                        if (isShowError) {
                            // Messages ending in either of these two suffixes are never toasted,
                            // but they still go to disposeError.
                            if (!errorMsg.endsWith("-2jfajf") && !errorMsg.endsWith("frgrhfahf"))//带这些后缀的错误不提示
                            {
                                appCompatActivity.showToast(errorMsg);


                            }
                        }
                        disposeError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String message) {

                        DialogUtils.dismissDialogLoading();
                        disposeSuccess(message);
                        // disposeSuccess runs first, then the fixed success toast when
                        // isShowSuccess is set.
                        if (isShowSuccess) {
                            appCompatActivity.showToast("操作成功");
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        // Transport failures skip disposeError, so subclasses are not told about
                        // them.
                        if (e instanceof SocketTimeoutException) {
                            appCompatActivity.showToast("网络开小差了");
                        } else {
                            appCompatActivity.showMsg(e);
                        }
                    }
                });
    }

}
