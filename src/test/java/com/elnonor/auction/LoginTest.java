/*
 * Exercises LoginActivity's checks and what a login stores in SharedPreferencesUtils. It also
 * covers the re-login dialog, which uses a stored account, and logging out from the personal tab
 * with what follows: the login screen, the register links, and a stale session sent back to login.
 */
package com.elnonor.auction;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elnonor.auction.activity.LoginActivity;
import com.elnonor.auction.activity.WebPageLoadingActivity;
import com.elnonor.auction.utils.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {
    /**
     * The from extra picks how the screen opens: 1 as the personal tab opens it, 0 with the
     * lost-connection dialog.
     */
    private LoginActivity openLogin(int from) {
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("from", from));
    }

    @Test
    public void logsInWithAccountPasswordAndProtocolBox() {
        LoginActivity login = openLogin(1);
        ((EditText) login.findViewById(R.id.et_phone)).setText("100000001");
        ((EditText) login.findViewById(R.id.et_pass)).setText("123456");
        // With the protocol box unticked, the login is refused with a toast.
        click(login.findViewById(R.id.bt_confirm));
        waitForToast("请先阅读并勾选隐私协议");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_pass)).setText("000000");
        click(login.findViewById(R.id.bt_confirm));
        waitForToast("用户名或密码错误");
        // A wrong password leaves the screen open.
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.et_pass)).setText("123456");
        click(login.findViewById(R.id.bt_confirm));
        waitUntil("login", login::isFinishing);
        assertEquals("100000001", SharedPreferencesUtils.getInstance().getString("USER_ID", ""));
        assertEquals("张三", SharedPreferencesUtils.getInstance().getString("USER_NAME", ""));
        // SESSION_ID must parse as a number above 1; a non-number makes parseLong throw and fails
        // the test.
        assertTrue(Long.parseLong(SharedPreferencesUtils.getInstance().getString("SESSION_ID", "")) > 1);
    }

    @Test
    public void firstTapOnTheEyeShowsThePassword() {
        LoginActivity login = openLogin(1);
        click(login.findViewById(R.id.iv_eye));
        // HideReturnsTransformationMethod means the password now shows as plain text.
        assertTrue(((EditText) login.findViewById(R.id.et_pass)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void lostConnectionDialogLogsInAgainWithTheStoredAccount() {
        // The dialog's positive button logs in with the account saved under user_account and
        // user_pass.
        SharedPreferencesUtils.getInstance().saveData("user_account", "100000002");
        SharedPreferencesUtils.getInstance().saveData("user_pass", "654321");
        LoginActivity login = openLogin(0);
        confirmDialog();
        waitUntil("re-login", login::isFinishing);
        assertEquals("李四", SharedPreferencesUtils.getInstance().getString("USER_NAME", ""));
    }

    @Test
    public void logoutFromThePersonalTabEndsTheSession() {
        startLoggedIn("100000001", "123456");
        // started again, the app is still logged in: the personal tab opens its pages
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals("张三", textOf(main.getWindow().getDecorView(), R.id.tv_user_name));
        click(main.findViewById(R.id.ll_balance));
        // While logged in, the balance row opens SearchBalanceActivity1 straight away.
        next(com.elnonor.auction.activity.SearchBalanceActivity1.class);
        click(main.findViewById(R.id.rl_exit));
        confirmDialog();
        waitForToast("退出成功");
        // The default x makes this check pass only when USER_ID is stored as an empty string, not
        // when the key is missing.
        assertEquals("", SharedPreferencesUtils.getInstance().getString("USER_ID", "x"));
        LoginActivity login = next(LoginActivity.class);

        // logged out, a tap of the personal tab asks for a login first, but its register link opens the register page
        click(main.findViewById(R.id.ll_balance));
        next(LoginActivity.class);
        click(main.findViewById(R.id.tv_register));
        assertEquals("http://wap.example/register_m2.html?code=30001", next(WebPageLoadingActivity.class).getIntent().getStringExtra("url"));
        // The login screen started by the logout is still open, and its create link opens a
        // register host of its own.
        click(login.findViewById(R.id.tv_create));
        WebPageLoadingActivity register = next(WebPageLoadingActivity.class);
        assertEquals("http://register.example/register_m2.html?code=30001", register.getIntent().getStringExtra("url"));
        assertEquals("注册", textOf(register.getWindow().getDecorView(), R.id.tv_title));

        // the records screen still sends the old session, which the server has ended
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/auction/AuctionRecordActivity").navigation();
        next(com.elnonor.auction.activity.AuctionRecordActivity.class);
        waitUntil("login asked again", () -> {
            // peekNextStartedActivity leaves the intent in place, so polling can repeat without
            // consuming it.
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity();
            return intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName());
        });
    }
}
