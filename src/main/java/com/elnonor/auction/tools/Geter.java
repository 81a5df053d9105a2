/*
 * Abstract base that sends one GET request per instance. Every constructor stores the activity and
 * flags and then calls get(), so the request starts during construction. get() may show a loading
 * dialog, takes the URL and params from the subclass, and subscribes with a CommonCallBack2 bound
 * to the activity's DESTROY event. Server errors toast the message when isShowErrorMsg is set and
 * then reach disposeError. Successes reach disposeSuccess. Transport failures toast a timeout text
 * or go to showMsg.
 */
package com.elnonor.auction.tools;

import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack2;
import com.elnonor.auction.utils.DialogUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;
import java.util.Map;

public abstract class Geter {
    BaseAppCompatActivity appCompatActivity;
    private boolean isShowDialog = true;
    private boolean isShowErrorMsg = true;


    /**
     * get() runs inside this constructor, before any subclass field initializer or constructor
     * body, so fillUrl and fillParams cannot rely on subclass state.
     */
    public Geter(BaseAppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        get();
    }

    public Geter(BaseAppCompatActivity appCompatActivity, boolean showDialog) {
        this.appCompatActivity = appCompatActivity;
        this.isShowDialog = showDialog;
        get();
    }

    /**
     * 第三个参数是是否展示请求失败后返回的信息
     */
    public Geter(BaseAppCompatActivity appCompatActivity, boolean showDialog, boolean isShowErrorMsg) {
        this.appCompatActivity = appCompatActivity;
        this.isShowDialog = showDialog;
        this.isShowErrorMsg = isShowErrorMsg;
        get();
    }

    protected abstract String fillUrl();

    protected abstract Map<String, String> fillParams();

    /**
     * 当请求成功时，会回调这个方法
     *
     * @param json
     */
    protected void disposeSuccess(String json) {
    }

    protected void disposeStopFresh() {
    }

    protected void disposeError(String message) {
    }


    private void get() {
        if (isShowDialog) {
            DialogUtils.showDialogLoading(appCompatActivity);
        }
        // Binding to DESTROY ends the subscription when the activity is destroyed, so no callback
        // reaches it after that.
        RequestUtils.get().url(fillUrl())
                .params(fillParams())
                .build()
                .compose(appCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack2() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (isShowErrorMsg) {
                            appCompatActivity.showToast(errorMsg);

                        }
                        DialogUtils.dismissDialogLoading();
                        disposeError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String message) {
                        DialogUtils.dismissDialogLoading();
                        disposeSuccess(message);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        // Timeouts get a fixed message, and disposeError is not called for either
                        // kind of transport failure.
                        if (e instanceof SocketTimeoutException) {
                            appCompatActivity.showToast("网络开小差了");
                        } else {
                            appCompatActivity.showMsg(e);
                        }
                    }
                });
    }

}
