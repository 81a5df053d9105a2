/*
 * Shows a version-update prompt and reports the user's choice over EventBus rather than through a
 * callback. The five-argument constructor supplies the update data, a flag that hides the cancel
 * option and a caller tag, and onCreate binds the layout to these values. Each button posts an
 * UpDateMsgBean whose first flag is true for confirm and whose second flag is true when the tag
 * equals "main".
 */
package com.elnonor.auction.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnonor.auction.R;
import com.elnonor.auction.bean.UpDateMsgBean;
import com.elnonor.auction.bean.VersionBean;

import org.greenrobot.eventbus.EventBus;

public class UpDateDialog extends Dialog implements View.OnClickListener {

    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tvContent;
    private TextView tv_version;

    /**
     * When true, onCreate hides the cancel button, leaving confirm as the only button.
     */
    private boolean isOngoingUpdate;

    private VersionBean.DataBean dataBean;
    /**
     * onClick calls equals on this tag, so it must be non-null by the time a button is clicked.
     */
    private String mMianAndSet;

    public UpDateDialog(Context context) {
        super(context);
    }

    public UpDateDialog(Context context, int themeResId, boolean isOngoingUpdate, VersionBean.DataBean dataBean, String mMianAndSet) {
        super(context, themeResId);
        this.isOngoingUpdate = isOngoingUpdate;
        this.dataBean = dataBean;
        this.mMianAndSet = mMianAndSet;
    }

    protected UpDateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.update_dialog);

        tvConfirm = findViewById(R.id.tv_confirm);

        tvCancel = findViewById(R.id.tv_cancel);

        tvContent = findViewById(R.id.tv_content);

        tv_version = findViewById(R.id.tv_version);

        tvConfirm.setOnClickListener(this);

        tvCancel.setOnClickListener(this);

        if (isOngoingUpdate) {
            tvCancel.setVisibility(View.GONE);
        }

        tv_version.setText(dataBean.getNewVersion());

        // Content is shown only when non-empty, and semicolons become line breaks, so "Fix A;Fix
        // B" displays on two lines.
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            tvContent.setText(dataBean.getContent().replace(";", "\n"));
        }
    }

    @Override
    public void onClick(View v) {
        // Posts the choice without dismissing the dialog; subscribers to UpDateMsgBean decide what
        // happens next.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mMianAndSet.equals("main")){
                EventBus.getDefault().post(new UpDateMsgBean(false,true));}
                else{
                    EventBus.getDefault().post(new UpDateMsgBean(false,false));
                }
                break;
            case R.id.tv_confirm:
                if (mMianAndSet.equals("main")){
                EventBus.getDefault().post(new UpDateMsgBean(true,true));}
                else{
                    EventBus.getDefault().post(new UpDateMsgBean(true,false));
                }
                break;
        }
    }
}
