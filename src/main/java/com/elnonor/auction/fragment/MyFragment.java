/*
 * Account screen fragment whose layout switches between a logged-out state (login row shown) and a
 * logged-in state (user name and exit row shown). The isLogin flag gates clicks: while it is false
 * every click except register sends the user to the login screen. Login state comes from stored
 * preferences when the view is built and from CommonEvent messages received through EventBus after
 * that. Logout sends an XML request; on success it clears the stored user id and name and posts
 * LogoutSuccess, which this fragment also receives to switch its own layout back.
 */
package com.elnonor.auction.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.AlertUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.rl_exit)
    RelativeLayout rl_exit;

    /**
     * Starts false and changes only in the two event handlers, so it must stay in step with which
     * layout rows are visible.
     */
    boolean isLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {

    }

    /**
     * Calls the login handler directly rather than posting an event, so restoring the logged-in
     * layout does not depend on EventBus registration.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //显示用户名称
        tv_user_name.setText(SharedPreferencesUtils.getInstance().getString("USER_NAME", ""));
        // still logged in from an earlier start; logout clears USER_ID
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getString("USER_ID", "")))
            loginSuccess(new CommonEvent(CommonEvent.LoginSuccess));
    }

    /**
     * The same fixed title is sent whatever url is passed; only the protocol row uses it.
     */
    protected void jumpWebUrl(String url){
        baseStartActivityWith("/common/WebPageLoading").withString("url", url).withString("title", "隐私协议").navigation();
    }

    @OnClick({R.id.rl_exit, R.id.rl_flow, R.id.ll_take_goods, R.id.rl_alert_pay_pass, R.id.rl_take_goods, R.id.rl_alert_login_pass, R.id.ll_withdraw, R.id.ll_balance, R.id.tv_login,
            R.id.tv_register, R.id.rl_protocol})
    public void onClick(View view) {
        // Example: logged out and tapping ll_balance opens the login screen with from 1 and
        // returns before the switch. The tv_login case below therefore runs only when already
        // logged in, with the same result.
        if(!isLogin && view.getId() != R.id.tv_register){//未登录显示登录
            baseStartActivityWith("/auction/LoginActivity").withInt("from", 1).navigation();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_balance:
                baseStartActivity("/auction/SearchBalanceActivity1");
                break;
            case R.id.ll_withdraw:
                baseStartActivity("/auction/WithdrawActivity");
                break;
            case R.id.rl_flow:
                baseStartActivity("/auction/FlowActivity");
                break;
            case R.id.rl_take_goods:
                baseStartActivity("/auction/TakeGoodsRecordActivity");
                break;
            case R.id.ll_take_goods:
                baseStartActivity("/auction/TakeGoodsActivity");
                break;
            // Both password rows open one screen, and type chooses the mode: 0 for the pay
            // password, 1 for the login password.
            case R.id.rl_alert_pay_pass:
                baseStartActivityWith("/auction/AlertPassActivity").withInt("type", 0).navigation();
                break;
            case R.id.rl_alert_login_pass:
                baseStartActivityWith("/auction/AlertPassActivity").withInt("type", 1).navigation();
                break;
            case R.id.rl_exit:
                // logout runs only from the dialog's positive button; dismissing it changes
                // nothing.
                AlertUtils.dialog((Activity) mContext, "温馨提示", "确定退出吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        logout();
                    }
                });
                break;
            case R.id.tv_login:
                baseStartActivityWith("/auction/LoginActivity").withInt("from", 1).navigation();
                break;
            case R.id.tv_register:
                baseStartActivityWith("/common/WebPageLoading").withString("url", "http://wap.example/register_m2.html?code=30001").withString("title", "注册").navigation();
                break;
            case R.id.rl_protocol:
                String url= "https://portal.example/h5/pages/content/article?id=15";
                jumpWebUrl(url);
                break;

        }
    }

    private void logout(){
        // bindUntilEvent(DESTROY) cuts the request off when the fragment is destroyed, so the
        // callbacks below never touch a destroyed fragment.
        RequestUtils.postXml(createXmlParamExit(), "http://203.0.113.10:16928").url("/tradeweb/mobileServlet")
                .build().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onSuccessResult(String result) {
                        super.onSuccessResult(result);
                        // The response string is parsed into CommonXmlBackBean; a RETCODE of "0"
                        // counts as success, and any other code shows the server's MESSAGE.
                        CommonXmlBackBean commonXmlBackBean = GsonUtil.GsonToBean(result, CommonXmlBackBean.class);
                        String msg = commonXmlBackBean.getMESSAGE();
                        if ("0".equals(commonXmlBackBean.getRETCODE())) {
                            showToast("退出成功");
                            // Emptying USER_ID stops initView from restoring the logged-in state
                            // on the next start.
                            SharedPreferencesUtils.getInstance().saveData("USER_ID", "");
                            SharedPreferencesUtils.getInstance().saveData("USER_NAME", "");
                            // This fragment's own logoutSuccess handler receives this event and
                            // hides the logged-in rows.
                            EventBus.getDefault().post(new CommonEvent(CommonEvent.LogoutSuccess));
                            baseStartActivityWith("/auction/LoginActivity").withInt("from", 1).navigation();
                        }else{
                            showToast(msg);
                        }
                    }
                    @Override
                    protected void onError(String errorMessage) {
                        showToast(errorMessage);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    private String createXmlParamExit(){
        StringBuilder stringBuilder = new StringBuilder();
        // USER_ID and SESSION_ID come from preferences and default to empty strings when absent,
        // so the request is still sent without them.
        stringBuilder.append("<?xml version=\"1.0\" encoding = \"GB2312\"?>\n")
                .append("<MEBS_MOBILE>\n")
                .append("    <REQ name=\"userlogoff\">\n")
                .append("        <USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</USER_ID>\n")
                .append("        <SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n")
                .append("    </REQ>\n")
                .append("</MEBS_MOBILE>");

        return stringBuilder.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // onStart can run many times, and EventBus refuses a second register of the same
            // subscriber, so registration is skipped once done; any other failure is only logged.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy means login and logout events still arrive while the
        // fragment is stopped, so its layout stays current.
        EventBus.getDefault().unregister(this);
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CommonEvent event) {
        // Both handlers take CommonEvent, so each receives every CommonEvent posted and filters by
        // type; the sticky removal below runs whatever the type.
        if (event.getType() == CommonEvent.LoginSuccess ) {
            tv_user_name.setText(SharedPreferencesUtils.getInstance().getString("USER_NAME", ""));
            ll_login.setVisibility(View.GONE);
            tv_user_name.setVisibility(View.VISIBLE);
            rl_exit.setVisibility(View.VISIBLE);
            isLogin=true;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    //退出成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(CommonEvent event) {
        // Mirror of loginSuccess: restores the logged-out rows and resets isLogin so the click
        // guard applies again.
        if (event.getType() == CommonEvent.LogoutSuccess ) {
            ll_login.setVisibility(View.VISIBLE);
            tv_user_name.setVisibility(View.GONE);
            rl_exit.setVisibility(View.GONE);
            isLogin=false;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }
}
