/*
 * Drives the personal tab of the main screen end to end against the test server. Each test logs in
 * as account 100000001, checks the personal radio button, clicks a row to open a sub-screen, and
 * asserts on fields, toasts and lists. The sub-screens covered are the balance query, withdrawal
 * and money flow, goods pick-up and its records, the fund and login password changes, and the
 * privacy page. Inherited helpers such as click, set, next, waitUntil and waitForToast do the
 * steps. Each call to next names the screen class that the click just before it should open.
 */
package com.elnonor.auction;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnonor.auction.activity.AlertPassActivity;
import com.elnonor.auction.activity.FlowActivity;
import com.elnonor.auction.activity.SearchBalanceActivity1;
import com.elnonor.auction.activity.SearchBalanceActivity2;
import com.elnonor.auction.activity.TakeGoodsActivity;
import com.elnonor.auction.activity.TakeGoodsRecordActivity;
import com.elnonor.auction.activity.WebPageLoadingActivity;
import com.elnonor.auction.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PersonalTest extends AppTestCase {
    /**
     * Gives back the main screen already on the personal page. The same account and password are
     * reused by the password test, which later logs in with the changed password.
     */
    private MainActivity openPersonal() {
        MainActivity main = startLoggedIn("100000001", "123456");
        ((RadioButton) main.findViewById(R.id.rb_personal)).setChecked(true);
        return main;
    }

    /**
     * Fills the old, new and repeated-new fields and then submits. The fund and login password
     * rows both open an AlertPassActivity, so this one helper serves both.
     */
    private static void changePassword(AlertPassActivity screen, String old, String password, String again) {
        set(screen, R.id.et_old, old);
        set(screen, R.id.et_new, password);
        set(screen, R.id.et_new_again, again);
        click(screen.findViewById(R.id.bt_confirm));
    }

    /** Taps the row until its choices have loaded, picks an item of their dialog, then presses OK. */
    private static void choose(View row, int which) {
        // The dialog record is cleared before each tap. That way only a dialog opened by this tap
        // can end the wait, and a stale one from an earlier choose call cannot.
        waitUntil("choices", () -> {
            ShadowDialog.reset();
            click(row);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position and the id are both `which`, so the item is selected before the positive
        // button confirms it.
        dialog.getListView().performItemClick(null, which, which);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Expects the latest dialog to be the date picker opened by the preceding click.
     * Calendar.MONTH and updateDate both count months from zero, so the month passes through
     * unchanged.
     */
    private static void pickDate(Calendar day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void balanceQueryShowsTheMarketAndBankBalances() {
        MainActivity main = openPersonal();
        click(main.findViewById(R.id.ll_balance));
        SearchBalanceActivity1 query = next(SearchBalanceActivity1.class);
        set(query, R.id.et_pass_pay, "123456");
        set(query, R.id.et_pass_bank, "111111");
        click(query.findViewById(R.id.bt_confirm));
        // A wrong bank password (111111) is refused with a toast first. The same query is then
        // retried with 123456.
        waitForToast("银行密码错误");
        set(query, R.id.et_pass_bank, "123456");
        click(query.findViewById(R.id.bt_confirm));
        // The query screen finishes itself before the balance screen appears, so the test waits on
        // isFinishing before calling next.
        waitUntil("balance", query::isFinishing);
        SearchBalanceActivity2 balance = next(SearchBalanceActivity2.class);
        View root = balance.getWindow().getDecorView();
        // These are the seeded account's figures: 45510.00 usable and 1490.00 frozen.
        assertEquals("45510.00", textOf(root, R.id.tv_market_can_use));
        assertEquals("1490.00", textOf(root, R.id.tv_market_freeze));
        assertEquals("6222000000000001", textOf(root, R.id.tv_bank_num));
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheMoneyFlow() {
        MainActivity main = openPersonal();
        click(main.findViewById(R.id.ll_withdraw));
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // Waits until the screen shows the usable balance, 45510.00, the same figure as in the
        // balance query test.
        waitUntil("balance", () -> "45510.00".equals(textOf(withdraw.getWindow().getDecorView(), R.id.tv_balance)));
        set(withdraw, R.id.et_money, "60000");
        set(withdraw, R.id.et_pass, "123456");
        click(withdraw.findViewById(R.id.bt_confirm));
        // 60000 exceeds the 45510.00 that can be withdrawn, so it is refused. 500 fits and
        // succeeds.
        waitForToast("可出金额不足");
        set(withdraw, R.id.et_money, "500");
        click(withdraw.findViewById(R.id.bt_confirm));
        waitForToast("操作成功");
        assertTrue(withdraw.isFinishing());

        click(main.findViewById(R.id.rl_flow));
        FlowActivity flow = next(FlowActivity.class);
        RecyclerView list = flow.findViewById(R.id.rv_public_recyclerview);
        // The default date range holds only today's withdrawal, so exactly one row is expected.
        waitUntil("flow record", () -> rows(list).size() == 1);
        // Lets the list lay out its rows before they are read through getChildAt.
        advance(100);
        assertEquals("出金", textOf(list.getChildAt(0), R.id.tv_p_num));
        assertEquals("500.00", textOf(list.getChildAt(0), R.id.tv_p_money));
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        click(flow.findViewById(R.id.ll_start));
        pickDate(weekAgo);
        // The start label must show the picked day in DateUtil's format.
        assertEquals(com.elnonor.auction.utils.DateUtil.format(weekAgo.getTime()), textOf(flow.getWindow().getDecorView(), R.id.tv_start));
        click(flow.findViewById(R.id.bt_confirm));
        // Widening the start a week back brings in a second, older record.
        waitUntil("the opening deposit too", () -> rows(list).size() == 2);
        // A range from tomorrow to tomorrow must come back empty.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        click(flow.findViewById(R.id.ll_start));
        pickDate(tomorrow);
        click(flow.findViewById(R.id.ll_end));
        pickDate(tomorrow);
        click(flow.findViewById(R.id.bt_confirm));
        waitUntil("no record tomorrow", () -> rows(list).isEmpty());
    }

    @Test
    public void pickUpIsRegisteredDeliveredListedAndCancelled() {
        MainActivity main = openPersonal();
        click(main.findViewById(R.id.ll_take_goods));
        TakeGoodsActivity pickUp = next(TakeGoodsActivity.class);
        click(pickUp.findViewById(R.id.rl_select_store));
        // Tapping the store row before any product is chosen only gives a toast; the product data
        // has not been fetched yet.
        waitForToast("商品信息尚未获取到");
        // Item 1 of the product list is 和田玉籽料. Item 1 of its store list is 中山仓, holding 30.
        choose(pickUp.findViewById(R.id.rl_select_product), 1);
        assertEquals("和田玉籽料", textOf(pickUp.getWindow().getDecorView(), R.id.tv_product));
        choose(pickUp.findViewById(R.id.rl_select_store), 1);
        assertEquals("中山仓", textOf(pickUp.getWindow().getDecorView(), R.id.tv_store));
        assertEquals("30", textOf(pickUp.getWindow().getDecorView(), R.id.tv_store_num));
        // another product drops the store chosen for the first; the server tells why it refuses none
        choose(pickUp.findViewById(R.id.rl_select_product), 0);
        assertEquals("", textOf(pickUp.getWindow().getDecorView(), R.id.tv_store));
        assertEquals("", textOf(pickUp.getWindow().getDecorView(), R.id.tv_store_num));
        set(pickUp, R.id.et_money, "5");
        click(pickUp.findViewById(R.id.bt_confirm));
        // With a product but no store, the submit reaches the server, and the server answers with
        // the error toast.
        waitForToast("商品或仓库有误");
        choose(pickUp.findViewById(R.id.rl_select_product), 1);
        choose(pickUp.findViewById(R.id.rl_select_store), 1);
        set(pickUp, R.id.et_contract, "张三");
        set(pickUp, R.id.et_phone, "13800000000");
        set(pickUp, R.id.et_address, "广州市天河区");
        set(pickUp, R.id.et_money, "5");
        click(pickUp.findViewById(R.id.bt_confirm));
        waitForToast("操作成功");

        click(main.findViewById(R.id.rl_take_goods));
        TakeGoodsRecordActivity records = next(TakeGoodsRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_public_recyclerview);
        waitUntil("bill", () -> rows(list).size() == 1);
        advance(100);
        // The new bill lists status 申请配送 and the amount 5 that was entered.
        assertEquals("申请配送", textOf(list.getChildAt(0), R.id.tv_status));
        assertEquals("5", textOf(list.getChildAt(0), R.id.tv_p_price));
        click(records.findViewById(R.id.ll_status));
        // Item 1 of the status filter is 注册. The filter only changes the label; the list reloads
        // when the menu item is clicked.
        org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("注册", textOf(records.getWindow().getDecorView(), R.id.tv_status));
        click(records.getmTvMenu());
        waitUntil("no registered bill", () -> rows(list).isEmpty());
        click(records.findViewById(R.id.ll_status));
        // Item 5 of the status filter brings the bill back, as the wait that follows expects it in
        // delivery.
        org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(5);
        click(records.getmTvMenu());
        waitUntil("bill in delivery", () -> rows(list).size() == 1);
        advance(100);
        // Cancelling asks for confirmation. After success, the bill drops out of the current
        // in-delivery filter.
        click(list.getChildAt(0).findViewById(R.id.tv_destroy));
        confirmDialog();
        waitForToast("操作成功");
        waitUntil("cancelled, so no longer in delivery", () -> rows(list).isEmpty());
    }

    @Test
    public void fundAndLoginPasswordsChange() throws Exception {
        MainActivity main = openPersonal();
        click(main.findViewById(R.id.rl_alert_pay_pass));
        AlertPassActivity fund = next(AlertPassActivity.class);
        // New passwords that differ (222222 and 333333) are refused before the old one counts.
        changePassword(fund, "123456", "222222", "333333");
        waitForToast("两次密码不一致");
        changePassword(fund, "123456", "222222", "222222");
        waitForToast("操作成功");

        click(main.findViewById(R.id.rl_alert_login_pass));
        AlertPassActivity login = next(AlertPassActivity.class);
        // A wrong old password is refused on the login screen.
        changePassword(login, "000000", "777777", "777777");
        waitForToast("原密码错误");
        changePassword(login, "123456", "777777", "777777");
        waitForToast("操作成功");

        // Logging in with 777777 proves that the login password change took effect.
        logIn("100000001", "777777");
    }

    @Test
    public void privacyPageOpensInTheWebScreen() {
        MainActivity main = openPersonal();
        click(main.findViewById(R.id.rl_protocol));
        WebPageLoadingActivity privacy = next(WebPageLoadingActivity.class);
        assertEquals("隐私协议", privacy.getIntent().getStringExtra("title"));
        assertEquals("https://portal.example/h5/pages/content/article?id=15", privacy.getIntent().getStringExtra("url"));
        // a payment link without its app installed is told, not a crash
        org.robolectric.Shadows.shadowOf(app).checkActivities(true);
        android.webkit.WebView web = privacy.findViewById(R.id.wv_details);
        // Returning true means the WebView itself does not load the payment scheme.
        assertTrue(org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp"));
        waitForToast("未安装支付宝");
    }
}
