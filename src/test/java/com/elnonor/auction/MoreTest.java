/*
 * Covers the auction tab's more page: the week's order records with a cancel, the trade history,
 * the fund details screen, and a Parcel round trip of the fund-details record with nested objects.
 * openMore logs in, checks the auction tab and then its more sub-tab.
 */
package com.elnonor.auction;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elnonor.auction.activity.AssertDetailActivity;
import com.elnonor.auction.activity.AuctionRecordActivity;
import com.elnonor.auction.activity.AuctionRecordActivityLuoZui;
import com.elnonor.auction.bean.AssertDetailBean;
import com.elnonor.auction.bean.RepealBeanS;
import com.elnonor.auction.utils.GsonUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MoreTest extends AppTestCase {
    private MainActivity openMore() {
        MainActivity main = startLoggedIn("100000001", "123456");
        ((RadioButton) main.findViewById(R.id.rb_auction)).setChecked(true);
        ((RadioButton) main.findViewById(R.id.rb_more)).setChecked(true);
        return main;
    }

    @Test
    public void orderRecordsListTheWeekAndCancelAnOpenOrder() {
        MainActivity main = openMore();
        click(main.findViewById(R.id.rl_records));
        AuctionRecordActivity records = next(AuctionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_public_recyclerview);
        // The stub returns 12 orders for the week; the first row is an open bid of 5 with none
        // filled.
        waitUntil("orders of the week", () -> rows(list).size() == 12);
        waitUntil("names", () -> "和田玉籽料".equals(((RepealBeanS.RECBean) rows(list).get(0)).getName()));
        // Lets the list lay out so that getChildAt returns the first row.
        advance(100);
        View open = list.getChildAt(0);
        assertEquals("已委托", textOf(open, R.id.tv_status));
        assertEquals("方向：竞买", textOf(open, R.id.tv_direct));
        assertEquals("5/0", textOf(open, R.id.tv_p_num));
        click(open.findViewById(R.id.tv_destroy));
        waitForToast("撤销成功");
        // The cancel removes its row, leaving 11.
        assertEquals(11, rows(list).size());
        advance(100);
        // the other open order is now first, and a filled one second
        assertEquals("全部成交", textOf(list.getLayoutManager().findViewByPosition(1), R.id.tv_status));
    }

    @Test
    public void tradeHistoryAndFundDetails() {
        MainActivity main = openMore();
        click(main.findViewById(R.id.rl_his_trade));
        AuctionRecordActivityLuoZui trades = next(AuctionRecordActivityLuoZui.class);
        RecyclerView list = trades.findViewById(R.id.rv_public_recyclerview);
        waitUntil("trades", () -> rows(list).size() == 10);
        advance(100);
        assertEquals("404.00", textOf(list.getChildAt(0), R.id.tv_p_money));
        assertEquals("方向：竞买", textOf(list.getChildAt(0), R.id.tv_direct));

        // Waits for the main activity's fund-details bean before the tap that opens its screen.
        waitUntil("fund details loaded", () -> main.assertDetailBean != null);
        click(main.findViewById(R.id.rl_account_detail));
        AssertDetailActivity details = next(AssertDetailActivity.class);
        View root = details.getWindow().getDecorView();
        // The remaining 45510.00 is 50000.00 less the 3000.00 shown as frozen and the 1490.00 held
        // by open orders.
        assertEquals("45510.00", textOf(root, R.id.tv_remain));
        assertEquals("0.00", textOf(root, R.id.tv_market_can_use));
        assertEquals("50000.00", textOf(root, R.id.tv_market_can_out));
        assertEquals("-3000.00", textOf(root, R.id.tv_market_freeze));
        assertEquals("1490.00", textOf(root, R.id.tv_wt_assert));
    }

    @Test
    public void fundDetailsKeepTheirNestedRecordsInAParcel() {
        // Gson fills the nested CDLST and CDRS.CDS objects from the JSON.
        AssertDetailBean.RECBean details = GsonUtil.GsonToBean(
                "{\"UF\":\"45510.00\",\"CDLST\":{\"CD\":\"1\"},\"CDRS\":{\"CDS\":{\"CD\":\"2\"}}}", AssertDetailBean.RECBean.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        details.writeToParcel(parcel, 0);
        // Rewinds the parcel; reading from the write position would find nothing.
        parcel.setDataPosition(0);
        // CREATOR rebuilds the record, and the asserts check that both nested levels came through.
        AssertDetailBean.RECBean copy = AssertDetailBean.RECBean.CREATOR.createFromParcel(parcel);
        assertEquals("45510.00", copy.getUF());
        assertEquals("1", copy.getCDLST().getCD());
        assertEquals("2", copy.getCDRS().getCDS().getCD());
    }
}
