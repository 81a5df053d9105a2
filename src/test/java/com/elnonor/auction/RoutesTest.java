/*
 * Opens screens by their ARouter paths instead of by clicks. Self-service registration is driven
 * through the organization popup and the agreement checkbox, then repeated to hit the duplicate
 * case, and finally used to log in. Today's deal list and the news detail are opened by path, and
 * their contents are checked.
 */
package com.elnonor.auction;

import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnonor.auction.activity.HisConfirmActivity;
import com.elnonor.auction.activity.LoginActivity;
import com.elnonor.auction.activity.NewsDetailActivity;
import com.elnonor.auction.activity.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowToast;

/** The routes that no screen calls still open by their paths and work. */
public class RoutesTest extends AppTestCase {
    @Test
    public void selfServiceAccountOpeningCreatesAnAccountThatLogsIn() {
        ARouter.getInstance().build("/auction/RegisterActivity").navigation();
        RegisterActivity register = next(RegisterActivity.class);
        set(register, R.id.et_name, "王五");
        set(register, R.id.et_id, "440101199503035678");
        set(register, R.id.et_phone, "13900000001");
        set(register, R.id.et_bank_num, "6222000000000009");
        click(register.findViewById(R.id.ll_select_organization));
        PopupWindow organizations = shadowOf(app).getLatestPopupWindow();
        // Choosing the popup's tv_2 fills the organization field with 中山交收中心.
        click(organizations.getContentView().findViewById(R.id.tv_2));
        assertEquals("中山交收中心", textOf(register.getWindow().getDecorView(), R.id.et_code));
        click(register.findViewById(R.id.bt_confirm));
        // Without the agreement checkbox ticked, submitting only shows a toast.
        waitForToast("请勾选用户协议");
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        click(register.findViewById(R.id.bt_confirm));
        waitForToast("注册成功");
        // A successful registration opens the login screen. Submitting the same data again is
        // refused as a duplicate trader.
        LoginActivity login = next(LoginActivity.class);
        click(register.findViewById(R.id.bt_confirm));
        waitForToast("注册失败，交易商重复");

        // Logs in with the phone number and the last six digits of the ID number:
        // 440101199503035678 gives 035678.
        logIn(login, "13900000001", "035678");
    }

    @Test
    public void todaysDealsAndNewsDetailOpenByPath() {
        logIn("100000001", "123456");
        ARouter.getInstance().build("/auction/HisConfirmActivity").navigation();
        HisConfirmActivity deals = next(HisConfirmActivity.class);
        RecyclerView list = deals.findViewById(R.id.rv_public_recyclerview);
        // The seeded account has 12 deals today.
        waitUntil("deals", () -> rows(list).size() == 12);
        advance(100);
        // unlike the records screen, this list's 撤单 is shown but cancels nothing
        ShadowToast.reset();
        click(list.getChildAt(0).findViewById(R.id.tv_destroy));
        assertEquals(12, rows(list).size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        ARouter.getInstance().build("/auction/NewsDetailActivity")
                .withString("content", "<p>拍卖公告</p><img src=\"" + server.url() + "/img/notice.png\"/>").navigation();
        NewsDetailActivity news = next(NewsDetailActivity.class);
        waitUntil("news text", () -> textOf(news.getWindow().getDecorView(), R.id.tv_content).startsWith("拍卖公告"));
    }
}
