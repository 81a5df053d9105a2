/*
 * Changes either the payment password or the login password, chosen by type: 0 picks payment and
 * any other value picks login. initView sets the title and hints for that mode. A confirm tap in
 * login mode calls alert at once. In payment mode it first calls the inherited checkUser and
 * reaches alert only through the checkUserSuccess override. alert compares the two new entries,
 * builds the XML body for the mode and posts it. On return code "0" it toasts and closes the
 * screen; any other result only shows a toast.
 */
package com.elnonor.auction.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

@Route(path = "/auction/AlertPassActivity")
public class AlertPassActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_old)
    EditText et_old;
    @BindView(R.id.et_new)
    EditText et_new;
    @BindView(R.id.et_new_again)
    EditText et_new_again;

    /**
     * initView, onClick and alert read this to pick the mode, and no code in this class changes it
     * after injection.
     */
    @Autowired
    int type = 0;//0m 1l
    @Override
    protected void initView() {
        if (type==0){
            setTitle("修改支付密码");
            et_old.setHint("请输入旧支付密码");
            et_new.setHint("请输入新支付密码");
            et_new_again.setHint("请重复输入支付密码");
        }else {
            setTitle("修改登录密码");
            et_old.setHint("请输入旧登录密码");
            et_new.setHint("请输入新登录密码");
            et_new_again.setHint("请重复输入登录密码");
        }
    }
    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        if (v.getId()==R.id.bt_confirm){
            if (type==0)
                checkUser();
            else
            alert();
        }
    }

    @Override
    protected void checkUserSuccess() {
        super.checkUserSuccess();
        alert();
    }

    private void alert() {
        // All three inputs are trimmed first, so surrounding spaces are neither compared nor sent.
        String old = et_old.getText().toString().trim();
        String newStr = et_new.getText().toString().trim();
        String again = et_new_again.getText().toString().trim();
        // Only the new entry and its repeat are compared. For example, "abc1" against "abc2" shows
        // the mismatch toast and no request is made.
        if (!newStr.equals(again)){
            showToast("两次密码不一致");
            return;
        }
        // The mode chooses both the XML body here and the servlet path in url below, so each kind
        // of change reaches its own endpoint on the same host.
        String param = type==0?createXmlParamMoney(old,newStr):createXmlParamLogin(old,newStr);
        RequestUtils.postXml(param, "http://203.0.113.1:16928")
                .url(type==0?"/money/communicateServlet":"/tradeweb/mobileServlet").build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onSuccessResult(String s) {
                        super.onSuccessResult(s);
                        // Gson parses the reply into CommonXmlBackBean. RETCODE "0" means success;
                        // any other code shows the server's MESSAGE.
                        CommonXmlBackBean authCode = GsonUtil.GsonToBean(s, CommonXmlBackBean.class);
                        String message = authCode.getMESSAGE();
                        String retcode = authCode.getRETCODE();
                        if ("0".equals(retcode)){
                            showToast("操作成功");
                            finish();
                        }else {
                            showToast(message);
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        showToast(errorMessage);
                    }
                });


    }

    /**
     * Builds the funds-password request, declared as GBK. Both passwords pass through
     * TextUtils.htmlEncode so markup characters stay inside their tags; for example, "a<b" becomes
     * "a&lt;b". The user and session ids come from shared preferences.
     */
    private String createXmlParamMoney(String old,String newStr) {
        return "<?xml version=\"1.0\" encoding = \"GBK\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"change_funds_password\">\n" +
                "<U>"+SharedPreferencesUtils.getInstance().getString("USER_ID","")+"</U>\n"+
                "<OLD_PASSWORD>"+TextUtils.htmlEncode(old)+"</OLD_PASSWORD>\n"+
                "<NEW_PASSWORD>"+TextUtils.htmlEncode(newStr)+"</NEW_PASSWORD>\n"+
                "<S_I>"+SharedPreferencesUtils.getInstance().getString("SESSION_ID","")+"</S_I>\n"+
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }

    /**
     * Same shape as the payment request, but declared GB2312, named change_password, and using
     * USER_ID and SESSION_ID tags in place of U and S_I.
     */
    private String createXmlParamLogin(String old,String newStr) {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"change_password\">\n" +
                "        <USER_ID>"+SharedPreferencesUtils.getInstance().getString("USER_ID","")+"</USER_ID>\n" +
                "        <OLD_PASSWORD>"+TextUtils.htmlEncode(old)+"</OLD_PASSWORD>\n" +
                "        <NEW_PASSWORD>"+TextUtils.htmlEncode(newStr)+"</NEW_PASSWORD>\n" +
                "        <SESSION_ID>"+SharedPreferencesUtils.getInstance().getString("SESSION_ID","")+"</SESSION_ID>\n" +
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alert_pass;
    }

}
