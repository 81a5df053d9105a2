/*
 * Abstract base for one POST whose body is the typed object param, built by RequestUtils.postJson.
 * Each constructor sends the request once the activity, param and flags are set. postJson() may
 * show a loading dialog and subscribes with a CommonCallBack bound to the activity's DESTROY
 * event. Unlike the form poster, it also handles onStopRefresh, which dismisses the dialog and
 * calls disposeStopFresh. The error and success callbacks dismiss the dialog, toast according to
 * the flags, and call disposeError or disposeSuccess.
 */
package com.elnonor.auction.tools;

import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack;
import com.elnonor.auction.utils.DialogUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public abstract class PosterJson<T> {
    boolean isShowError = true;
    boolean isShowSuccess = true;
    boolean isShowDialog = true;


    T param;
    BaseAppCompatActivity appCompatActivity;

    /**
     * The request starts here, before subclass fields are initialized, so fillUrl must not depend
     * on them; param is already assigned because it is set first.
     */
    public PosterJson(BaseAppCompatActivity appCompatActivity, T param) {
        this.appCompatActivity = appCompatActivity;
        this.param = param;
        postJson();
    }


    public PosterJson(BaseAppCompatActivity appCompatActivity, T param, boolean isShowError) {
        this.appCompatActivity = appCompatActivity;
        this.param = param;
        this.isShowError = isShowError;
        postJson();
    }

    public PosterJson(BaseAppCompatActivity appCompatActivity, T param, boolean isShowError, boolean isShowSuccess) {
        this.appCompatActivity = appCompatActivity;
        this.param = param;
        this.isShowError = isShowError;
        this.isShowSuccess = isShowSuccess;
        postJson();
    }

    public PosterJson(BaseAppCompatActivity appCompatActivity, T param, boolean isShowError, boolean isShowSuccess, boolean isShowDialog) {
        this.appCompatActivity = appCompatActivity;
        this.param = param;
        this.isShowError = isShowError;
        this.isShowSuccess = isShowSuccess;
        this.isShowDialog = isShowDialog;
        postJson();
    }

    protected abstract String fillUrl();

    /**
     * 当请求成功时，会回调这个方法
     *
     * @param message
     */
    protected void disposeSuccess(String message) {
    }

    /**
     * 请求结束，无论成功失败都会调用这个方法
     */
    protected void disposeStopFresh() {
    }

    protected void disposeError(String message) {

    }


    /**
     * Public, so calling it again on the same instance sends another request with the same param
     * and flags.
     */
    public void postJson() {
        if (isShowDialog) {
            DialogUtils.showDialogLoading(appCompatActivity);
        }
        RequestUtils.postJson(param).url(fillUrl()).build().compose(appCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CommonCallBack() {
            @Override
            protected void onError(String errorMsg) {
                DialogUtils.dismissDialogLoading();
                if (isShowError) {
                    appCompatActivity.showToast(errorMsg);
                }
                disposeError(errorMsg);
            }

            @Override
            protected void onStopRefresh() {
                // The base class's onStopRefresh runs first, keeping whatever CommonCallBack does
                // there.
                super.onStopRefresh();
                DialogUtils.dismissDialogLoading();
                disposeStopFresh();
            }

            @Override
            protected void onSuccess(String message) {
                DialogUtils.dismissDialogLoading();
                disposeSuccess(message);
                if (isShowSuccess) {
                    appCompatActivity.showToast("操作成功");
                }
            }

            @Override
            protected void onCallBackError(Throwable e) {
                DialogUtils.dismissDialogLoading();
                // Every transport failure goes to showMsg, with no separate timeout text and no
                // disposeError call.
                appCompatActivity.showMsg(e);
            }
        });
    }
}
