/*
 * Screen that shows the amount available to withdraw and submits a withdrawal. Both actions first
 * go through the base class's checkUser, and the overridden checkUserSuccess hook picks the
 * request by the who flag. initView leaves who at 0, so the balance query runs; the confirm click
 * sets it to 1, so withdraw runs. Each request is an XML body built from stored USER_ID and
 * SESSION_ID, posted to the same servlet route, and the reply is parsed into CommonXmlBackBean.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

@Route(path = "/auction/WithdrawActivity")
public class WithdrawActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    /**
     * Nothing in this class sets it back to 0, so after the first confirm tap every later
     * checkUserSuccess goes to withdraw.
     */
    int who = 0;  //0:查询余额 1:提交

    @Override
    protected void initView() {
        setTitle("提现");
        checkUser();
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            who = 1;
            // Disabled before the request so a second tap can't send a second withdrawal; every
            // callback in withdraw turns it back on.
            bt_confirm.setEnabled(false);
            checkUser();
        }
    }

    @Override
    protected void checkUserSuccess() {
        super.checkUserSuccess();
        if (who == 0) {
            getBalance();
        } else {
            withdraw();
        }
    }

    //提现
    private void withdraw() {
        // Both values are trimmed but not otherwise checked, so an empty amount is sent as an
        // empty M element.
        String money = et_money.getText().toString().trim();
        String pass = et_pass.getText().toString().trim();
        // Bound to ActivityEvent.DESTROY: if the activity is destroyed mid-request the
        // subscription is disposed and none of the callbacks below touch its views.
        RequestUtils.postXml(createXmlParamW(money, pass), "http://203.0.113.10:16928")
                .url("/money/communicateServlet")//设置请求路由
                .build()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onCallBackError(Throwable e) {
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onSuccessResult(String s) {
                        super.onSuccessResult(s);
                        CommonXmlBackBean bean = GsonUtil.GsonToBean(s, CommonXmlBackBean.class);
                        String msg = bean.getMESSAGE();
                        // "0".equals keeps a missing RETCODE from throwing; that case counts as
                        // failure and MESSAGE is shown.
                        if ("0".equals(bean.getRETCODE())) {
                            showToast("操作成功");
                            finish();
                        } else {
                            showToast(msg);
                        }
                        // Re-enabled on both branches so a rejected withdrawal can be retried.
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onError(String message) {
                        bt_confirm.setEnabled(true);
                    }

                });
    }

    private String createXmlParamW(String money, String pass) {
        // USER_ID and SESSION_ID default to empty, so a missing value yields an empty U or S_I
        // element; only the amount and password pass through escapeXml.
        return "<?xml version=\"1.0\" encoding = \"GBK\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"in_out_funds\">\n" +
                "<U>" +
                SharedPreferencesUtils.getInstance().getString("USER_ID", "") +
                "</U>\n" +
                "<TYPE>1</TYPE>\n" +
                "<B_I>18</B_I>\n" +
                "<M>" +
                escapeXml(money) +
                "</M>\n" +
                "<F_P>" +
                escapeXml(pass) +
                "</F_P>\n" +
                "<B_P></B_P>\n" +
                "<S_I>" +
                SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") +
                "</S_I>\n" +
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }

    // Escapes user input before it is placed into the XML request
    private static String escapeXml(String value) {
        // The ampersand goes first, or the & in entities added by later steps would be escaped
        // again; a<b&c becomes a&lt;b&amp;c, not a&amp;lt;b&amp;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    //查询可取金额
    private void getBalance() {
        // onCallBackError and onError are empty here, so a failed query leaves tv_balance
        // unchanged with no message.
        RequestUtils.postXml(createXmlParam(), "http://203.0.113.10:16928")
                .url("/money/communicateServlet")//设置请求路由
                .build()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onCallBackError(Throwable e) {

                    }

                    @Override
                    protected void onSuccessResult(String s) {
                        super.onSuccessResult(s);
                        CommonXmlBackBean bean = GsonUtil.GsonToBean(s, CommonXmlBackBean.class);
                        String msg = bean.getMESSAGE();
                        if ("0".equals(bean.getRETCODE())) {
                            // OUT_M is shown exactly as the reply gives it, with no formatting.
                            tv_balance.setText(bean.getOUT_M());
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    protected void onError(String message) {

                    }

                });
    }

    /**
     * 组装查询发送报文
     */
    private String createXmlParam() {
        // Same envelope as createXmlParamW, carrying only the user and session elements.
        return "<?xml version=\"1.0\" encoding = \"GBK\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"firm_money_query\">\n" +
                "<U>" +
                SharedPreferencesUtils.getInstance().getString("USER_ID", "") +
                "</U>\n" +
                "<S_I>" +
                SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") +
                "</S_I>\n" +
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    /**
     * Left empty because loading starts from initView through checkUser.
     */
    @Override
    protected void initData() {

    }
}
