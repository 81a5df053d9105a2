/*
 * Takes two passwords and queries the account balance with an XML POST, passing a successful reply
 * to the detail screen. The confirm button only calls checkUser from the base class. The query is
 * sent from the checkUserSuccess callback, so it waits on that check. search builds the XML body,
 * posts it and ties the subscription to the activity's DESTROY event. On RETCODE "0" it opens
 * SearchBalanceActivity2 with the parsed bean and finishes; otherwise it toasts the server's
 * message.
 */
package com.elnonor.auction.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.BalanceBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

@Route(path = "/auction/SearchBalanceActivity1")
public class SearchBalanceActivity1 extends BaseAppCompatActivity {

    @BindView(R.id.et_pass_pay)
    EditText et_pass_pay;
    @BindView(R.id.et_pass_bank)
    EditText et_pass_bank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_balance1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("余额查询");

    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm://余额查询

                checkUser();
                break;

        }
    }
    /**
     * Overrides the base hook that runs after checkUser succeeds. super runs first so the base
     * handling happens before the query is sent.
     */
    @Override
    protected void checkUserSuccess() {
        super.checkUserSuccess();
        search();
    }

    private void search(){
        // Both passwords are trimmed before being placed in the request body.
        RequestUtils.postXml(createXmlParamW(et_pass_pay.getText().toString().trim(),et_pass_bank.getText().toString().trim()),"http://203.0.113.162:16928")
                .url("/money/communicateServlet")
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onSuccessResult(String result) {
                        super.onSuccessResult(result);
                        // GsonUtil parses the reply string into BalanceBean. RETCODE "0" is the
                        // only value treated as success.
                        BalanceBean balanceBean= GsonUtil.GsonToBean(result, BalanceBean.class);

                        String message=balanceBean.getMESSAGE();
                        if ("0".equals(balanceBean.getRETCODE())){
                            baseStartActivityWith("/auction/SearchBalanceActivity2")
                                    .withParcelable("balanceBean",balanceBean)
                                    .navigation();
                            // Finishing after navigating takes the password screen off the back
                            // stack, so going back from the detail screen does not return to the
                            // entered passwords.
                            finish();
                        }else {
                            showToast(message);
                        }

                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Builds the request body. User id and session id come from shared preferences with
     * empty-string defaults. Each inserted value goes through TextUtils.htmlEncode, so characters
     * such as < or & in a password become entities instead of breaking the XML. The GBK encoding
     * is fixed in the header text.
     */
    private String createXmlParamW(String fPassword,String bPassword) {
        return "<?xml version=\"1.0\" encoding = \"GBK\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"balance_query\">\n" +
                        "<U>"+ TextUtils.htmlEncode(SharedPreferencesUtils.getInstance().getString("USER_ID","")) +"</U>\n" +
                        "<B_I>18</B_I>\n" +
                        "<F_P>"+TextUtils.htmlEncode(fPassword)+"</F_P>\n" +
                        "<B_P>"+TextUtils.htmlEncode(bPassword)+"</B_P>\n" +
                        "<S_I>"+TextUtils.htmlEncode(SharedPreferencesUtils.getInstance().getString("SESSION_ID",""))+"</S_I>\n" +
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }


}
