/*
 * Drives the auction tab's buy, sell and cancel screens through their views against the stub
 * server, logged in as one account. Each test checks the tab's radio buttons, takes the
 * sub-fragment's view and uses waitUntil for the lists that the server's replies fill, since those
 * replies arrive off the main thread. It then works the steppers, seek bar and buttons, reads the
 * toasts and refreshes the fragment to see the holdings change. The sell test ends by stopping the
 * server to see the forms report the failure.
 */
package com.elnonor.auction;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.elnonor.auction.activity.AllMyAuctionActivity;
import com.elnonor.auction.bean.MyAuctionBean;
import com.elnonor.auction.fragment.auction.BuyFragment;
import com.elnonor.auction.fragment.auction.EntrustFragment;
import com.elnonor.auction.fragment.auction.RepealFragment;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AuctionTest extends AppTestCase {
    /**
     * Finds a holding row by its CO_I code. Inside waitUntil, a missing code throws at once
     * instead of being retried, so the tests first wait for the row count.
     */
    private static MyAuctionBean.RECBean holding(View list, String code) {
        for (Object row : rows(list)) {
            if (((MyAuctionBean.RECBean) row).getCO_I().equals(code)) {
                return (MyAuctionBean.RECBean) row;
            }
        }
        throw new AssertionError("no holding " + code);
    }

    /**
     * Moves the IndicatorSeekBar by setting the progress of its first child, which is taken to be
     * a plain SeekBar.
     */
    private static void seek(View form, int tick) {
        ((SeekBar) ((IndicatorSeekBar) form.findViewById(R.id.seekBar)).getChildAt(0)).setProgress(tick);
    }

    @Test
    public void bidWithTheSteppersAndSeekBarBuysFromTheOffers() {
        MainActivity main = startLoggedIn("100000001", "123456");
        ((RadioButton) main.findViewById(R.id.rb_auction)).setChecked(true);
        View buy = fragment(main, BuyFragment.class).getView();
        waitUntil("depth", () -> rows(buy.findViewById(R.id.recyclerView1)).size() == 2 && rows(buy.findViewById(R.id.recyclerView2)).size() == 1);
        assertEquals("代码：860001", textOf(buy, R.id.tv_code));
        waitUntil("holdings", () -> rows(buy.findViewById(R.id.recyclerView)).size() == 2);
        waitUntil("holding names", () -> "普洱茶饼".equals(holding(buy.findViewById(R.id.recyclerView), "99860001").getpName()));

        EditText price = buy.findViewById(R.id.et_price), num = buy.findViewById(R.id.et_num);
        // Confirming with no price must raise only the empty-price toast.
        click(buy.findViewById(R.id.bt_confirm));
        waitForToast("价格不能为空");
        price.setText("100");
        // funds 50000, less 3000 spent and 1490 held by the open bids
        waitUntil("funds", () -> "可竞买量：455".equals(textOf(buy, R.id.tv_can_buy)));
        click(buy.findViewById(R.id.tv_add));
        // The price stepper moves by 0.01, and stepping back is expected to show 100.0 rather than
        // the typed 100.
        assertEquals("100.01", price.getText().toString());
        click(buy.findViewById(R.id.tv_sub));
        assertEquals("100.0", price.getText().toString());
        click(buy.findViewById(R.id.tv_add2));
        click(buy.findViewById(R.id.tv_add2));
        assertEquals("2", num.getText().toString());
        // Tick 5 is expected to fill the whole 455, and tick 1 a fifth of it: 455 / 5 = 91.
        seek(buy, 5);
        assertEquals("455", num.getText().toString());
        seek(buy, 1);
        assertEquals("91", num.getText().toString());

        price.setText("101");
        num.setText("3");
        click(buy.findViewById(R.id.bt_confirm));
        waitForToast("竞买成功");
        assertEquals("", price.getText().toString());
        // Calls onRefresh directly so the holdings reload and show the bid of 3.
        fragment(main, BuyFragment.class).onRefresh();
        waitUntil("bought", () -> "33".equals(holding(buy.findViewById(R.id.recyclerView), "99860001").getBU_H()));

        RecyclerView holdings = buy.findViewById(R.id.recyclerView);
        // Lets the list lay out its rows, since getChildAt sees only laid-out children.
        advance(100);
        for (int i = 0; i < holdings.getChildCount(); i++) {
            if (textOf(holdings.getChildAt(i), R.id.tv_code).equals("99860002")) {
                click(holdings.getChildAt(i));
            }
        }
        waitUntil("second product", () -> "和田玉籽料".equals(textOf(buy, R.id.tv_product_name)));
        assertEquals("最高竞价：220.00", textOf(buy, R.id.tv_high));
        click(buy.findViewById(R.id.tv_all));
        AllMyAuctionActivity all = next(AllMyAuctionActivity.class);
        waitUntil("all holdings", () -> rows(all.findViewById(R.id.rv_public_recyclerview)).size() == 2);
    }

    @Test
    public void sellFromAHoldingThenCancelTheOrder() throws Exception {
        MainActivity main = startLoggedIn("100000001", "123456");
        ((RadioButton) main.findViewById(R.id.rb_auction)).setChecked(true);
        ((RadioButton) main.findViewById(R.id.rb_entrust)).setChecked(true);
        View sell = fragment(main, EntrustFragment.class).getView();
        RecyclerView holdings = sell.findViewById(R.id.recyclerView);
        waitUntil("holdings", () -> rows(holdings).size() == 2);
        advance(100);
        // Taps the first holding row, which fills the form with that holding's sellable quantity.
        click(holdings.getChildAt(0));
        assertEquals("可委拍量：30", textOf(sell, R.id.tv_can_buy));
        seek(sell, 5);
        assertEquals("30", ((EditText) sell.findViewById(R.id.et_num)).getText().toString());
        ((EditText) sell.findViewById(R.id.et_price)).setText("200");
        click(sell.findViewById(R.id.bt_confirm));
        waitForToast("价格超出涨跌停范围");
        ((EditText) sell.findViewById(R.id.et_price)).setText("105");
        ((EditText) sell.findViewById(R.id.et_num)).setText("4");
        click(sell.findViewById(R.id.bt_confirm));
        waitForToast("委拍成功");
        fragment(main, EntrustFragment.class).onRefresh();
        // After the order of 4, the holding's IS_SE is expected to be 26.
        waitUntil("held for the order", () -> "26".equals(holding(holdings, "99860001").getIS_SE()));

        ((RadioButton) main.findViewById(R.id.rb_repeal)).setChecked(true);
        View repeal = fragment(main, RepealFragment.class).getView();
        RecyclerView orders = repeal.findViewById(R.id.rv_public_recyclerview);
        pull(repeal.findViewById(R.id.swipeRefresh));
        waitUntil("open orders", () -> rows(orders).size() == 3);
        waitUntil("order names", () -> "普洱茶饼".equals(((com.elnonor.auction.bean.RepealBeanS.RECBean) rows(orders).get(0)).getName()));
        advance(100);
        assertEquals("委拍", textOf(orders.getChildAt(0), R.id.tv_type));
        assertEquals("普洱茶饼", textOf(orders.getChildAt(0), R.id.tv_p_name));
        // two cancels at once: the second takes its own order, not the one that moves up into its row
        Object kept = rows(orders).get(2);
        // The half-second sleep runs no looper, so the first cancel's result is not yet applied
        // and the second tap still hits the row that was second.
        orders.getChildAt(0).findViewById(R.id.tv_destroy).performClick();
        Thread.sleep(500);
        orders.getChildAt(1).findViewById(R.id.tv_destroy).performClick();
        waitUntil("both cancelled", () -> rows(orders).size() == 1);
        assertSame(kept, rows(orders).get(0));

        // with the server gone, the product quotes that the auction tab asks for say so
        server.stop();
        // Clears the toast count so that only the toasts from the failed quote requests are
        // counted.
        ShadowToast.reset();
        ((RadioButton) main.findViewById(R.id.rb_home)).setChecked(true);
        ((RadioButton) main.findViewById(R.id.rb_auction)).setChecked(true);
        waitUntil("the buy and sell forms told", () -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
