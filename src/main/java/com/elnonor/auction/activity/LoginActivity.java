/*
 * Login screen that posts an XML userlogin request built by createXmlParam and, when RETCODE is
 * positive, saves the session id, account, password and name to SharedPreferences, posts a
 * LoginSuccess event on EventBus and closes itself. The button path reads and checks both inputs
 * and requires the protocol checkbox. When the screen is opened with from equal to 0 and
 * credentials are already stored, initView instead offers a dialog that logs in again with the
 * saved pair. Both login methods send the same request and treat the reply the same way, with the
 * subscription tied to the activity's DESTROY event.
 */
package com.elnonor.auction.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.LoginBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.AlertUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.StringReader;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@Route(path = "/auction/LoginActivity")
public class LoginActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_pass)
    TextView et_pass;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    /**
     * false means the password is masked; changePassShow flips this flag and the transformation
     * together, so they stay in step with the masking set in initView.
     */
    boolean isShowPass;

    /**
     * Set from the intent extra of the same name; 0, which is also the value when the extra is
     * absent, enables the saved-credential relogin prompt.
     */
    @Autowired
    int from;

    @Override
    protected void initView() {
        setTitle("登录");
        // Start masked, matching isShowPass being false.
        et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        if (from == 0) {
            String pass = SharedPreferencesUtils.getInstance().getString("user_pass", "");
            String account = SharedPreferencesUtils.getInstance().getString("user_account", "");
            // Both saved values must be non-empty, otherwise no dialog appears and the user logs
            // in by hand; in this class the pair is written only after a successful login.
            if (!TextUtils.isEmpty(pass) && !TextUtils.isEmpty(account))
                AlertUtils.dialog(this, "温馨提示", "连接中断，请重新登录", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        // login takes the password first and the account second.
                        login(pass, account);
                    }
                });
        }
    }

    @OnClick({R.id.bt_confirm, R.id.tv_create, R.id.iv_eye, R.id.tv_protocol_private})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                changePassShow();
                break;
            case R.id.bt_confirm:
                // The checkbox gates only this button; the relogin dialog in initView calls login
                // without checking it.
                if (cb_protocol.isChecked())
                    login();
                else
                    showToast("请先阅读并勾选隐私协议");
                break;
            case R.id.tv_protocol_private:
                jumpWebUrl("https://shop.example/h5/pages/content/article?id=15");
                break;
            case R.id.tv_create:
                baseStartActivityWith("/common/WebPageLoading").withString("url", "http://register.example/register_m2.html?code=30001").withString("title", "注册").navigation();
        }
    }

    protected void jumpWebUrl(String url) {
        baseStartActivityWith("/common/WebPageLoading").withString("url", url).withString("title", "隐私协议").navigation();
    }

    private void changePassShow() {
        isShowPass = !isShowPass;
        if (isShowPass) {
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye.setImageResource(R.mipmap.icon_eye_selected);
        } else {
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_eye.setImageResource(R.mipmap.icon_eye_def);
        }
    }

    /**
     * Relogin path used by the initView dialog: the saved values are sent as they are, without the
     * empty checks that the no-argument login applies.
     */
    private void login(final String pass, final String account) {

        // createXmlParam takes the account first and the password second, the reverse of this
        // method's parameters. bindUntilEvent(DESTROY) disposes the request when the activity is
        // destroyed, so no callback arrives after that.
        RequestUtils.postXml(createXmlParam(account, pass), "http://203.0.113.10:16928").url("/tradeweb/mobileServlet")
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String message) {
                        showToast(message);
                    }

                    @Override
                    protected void onSuccessResult(String result) {
                        // RETCODE is parsed as a long: a positive value counts as success and is
                        // the value stored as SESSION_ID, while zero or a negative value shows the
                        // server's MESSAGE instead.
                        LoginBean bean = GsonUtil.GsonToBean(result, LoginBean.class);
                        if (Long.parseLong(bean.getRETCODE()) > 0) {
                            showToast("登录成功");
                            // The account is stored twice, as user_account for the relogin prompt
                            // and as USER_ID; user_account and user_pass are the keys initView
                            // reads back.
                            SharedPreferencesUtils.getInstance().saveData("SESSION_ID", bean.getRETCODE());
                            SharedPreferencesUtils.getInstance().saveData("user_account", account);
                            SharedPreferencesUtils.getInstance().saveData("user_pass", pass);
                            SharedPreferencesUtils.getInstance().saveData("USER_ID", account);
                            SharedPreferencesUtils.getInstance().saveString("USER_NAME", bean.getNAME());
                            // Other subscribers learn of the login through this event, and the
                            // activity then finishes itself.
                            EventBus.getDefault().post(new CommonEvent(CommonEvent.LoginSuccess));
                            finish();
                        } else
                            showToast(bean.getMESSAGE());
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Button path: both fields are trimmed, and an empty password is reported before an empty
     * account, so with both empty only the password message shows.
     */
    private void login() {
        String pass = et_pass.getText().toString().trim();
        final String account = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast("账号不能为空");
            return;
        }

        RequestUtils.postXml(createXmlParam(account, pass), "http://203.0.113.10:16928").url("/tradeweb/mobileServlet")
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String message) {
                        showToast(message);
                    }

                    @Override
                    protected void onSuccessResult(String result) {
                        // Same success rule as the relogin path: a positive RETCODE saves the
                        // session and closes the screen, anything else shows MESSAGE.
                        LoginBean bean = GsonUtil.GsonToBean(result, LoginBean.class);
                        if (Long.parseLong(bean.getRETCODE()) > 0) {
                            showToast("登录成功");
                            SharedPreferencesUtils.getInstance().saveData("SESSION_ID", bean.getRETCODE());
                            SharedPreferencesUtils.getInstance().saveData("user_account", account);
                            SharedPreferencesUtils.getInstance().saveData("user_pass", pass);
                            SharedPreferencesUtils.getInstance().saveData("USER_ID", account);
                            SharedPreferencesUtils.getInstance().saveString("USER_NAME", bean.getNAME());
                            EventBus.getDefault().post(new CommonEvent(CommonEvent.LoginSuccess));
                            finish();
                        } else
                            showToast(bean.getMESSAGE());
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Walks a reply with a pull parser, keeping the text of the last RETCODE and MESSAGE tags
     * seen, while NAME and CHG_PWD text is read and thrown away. Here a RETCODE of exactly "0"
     * counts as success, and any exception during parsing shows a parse-error toast.
     */
    private void parseData(String str) {
        XmlPullParserFactory fc;
        String RETCODE = "", MESSAGE = "";
        try {
            fc = XmlPullParserFactory.newInstance();
            XmlPullParser parser;
            parser = fc.newPullParser();
            parser.setInput(new StringReader(str));
            int eventEvent = parser.getEventType();
            while (eventEvent != XmlPullParser.END_DOCUMENT) {
                // getName is null for events that are not tags, which is why each comparison puts
                // the literal first.
                String xmlName = parser.getName();
                switch (eventEvent) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("RETCODE".equals(xmlName))
                            RETCODE = parser.nextText();
                        if ("MESSAGE".equals(xmlName))
                            MESSAGE = parser.nextText();
                        if ("NAME".equals(xmlName))
                            parser.nextText();
                        if ("CHG_PWD".equals(xmlName))
                            parser.nextText();
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventEvent = parser.next();
            }
            if ("0".equals(RETCODE))
                showToast("登录成功");
            else
                showToast(MESSAGE);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析错误");
        }
    }

    /**
     * htmlEncode turns characters such as < and & into entities, so a password a<b is sent as
     * a&lt;b and cannot open a new element.
     */
    private String createXmlParam(String account, String pass) {
        // escape user input so it cannot break the request document
        return "<?xml version=\"1.0\" encoding=\"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"userlogin\">\n" +
                "\t\t\t\t<USER_ID>" + TextUtils.htmlEncode(account) + "</USER_ID>\n" +
                "\t\t\t\t<PASSWORD>" + TextUtils.htmlEncode(pass) + "</PASSWORD>\n" +
                "<VERSIONINFO>1</VERSIONINFO>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }
}
