/*
 * Opens ProductDetailActivity for product 860001, passing a ProductDetailTopBean as the
 * "productDetailTopBean" extra. One test checks the header, the four k-line tabs and the bid and
 * offer lists, which live in two AuctionAreaFragment pages. Another takes an offer through the
 * popup and watches the quote and the offer's remaining quantity change. The last checks that the
 * buy and sell buttons close the detail and switch the main screen's auction tab.
 */
package com.elnonor.auction;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnonor.auction.activity.ProductDetailActivity;
import com.elnonor.auction.bean.AreaItemBean;
import com.elnonor.auction.bean.ProductDetailTopBean;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailTest extends AppTestCase {
    /**
     * Starts with price 102.0 and profit 0.0. The take test later expects both to be replaced by a
     * fresh quote.
     */
    private ProductDetailActivity openDetail() {
        ProductDetailTopBean bean = new ProductDetailTopBean();
        bean.setName("普洱茶饼");
        bean.setCode("860001");
        bean.setPrice("102.0");
        bean.setProfit("0.0");
        return launch(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class).putExtra("productDetailTopBean", bean));
    }

    /** The order list of the bottom pager's page: 0 the bids, 1 the offers. */
    private static BaseQuickAdapter orders(ProductDetailActivity detail, int page) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Relies on the fragment manager holding the two AuctionAreaFragments in page order:
        // skipping `page` of them picks bids for 0 and offers for 1.
        View fragmentView = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.elnonor.auction.fragment.AuctionAreaFragment)
                .skip(page).findFirst().get().getView();
        return (BaseQuickAdapter) ((RecyclerView) fragmentView.findViewById(R.id.rv_public_recyclerview)).getAdapter();
    }

    @Test
    public void showsKLinesAndTheOpenOrdersOfBothSides() {
        ProductDetailActivity detail = openDetail();
        View root = detail.getWindow().getDecorView();
        assertEquals("代码：860001", textOf(root, R.id.tv_code));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tabLayout)).getChildAt(0);
        // The tab strip's first child holds the tabs; there are four, and the last reads 月历史.
        assertEquals(4, tabs.getChildCount());
        assertEquals("月历史", ((android.widget.TextView) tabs.getChildAt(3)).getText().toString());
        ViewPager kLines = root.findViewById(R.id.viewPagerK);
        // Waits until the chart in the k-line pager's second child holds five entries.
        waitUntil("daily k-line", () -> {
            View page = kLines.getChildAt(1);
            return page != null && ((LineChart) page.findViewById(R.id.lineChart)).getData().getEntryCount() == 5;
        });
        // Clicking the third tab must move the k-line pager to item 2.
        click(tabs.getChildAt(2));
        assertEquals(2, kLines.getCurrentItem());

        BaseQuickAdapter bids = orders(detail, 0), offers = orders(detail, 1);
        // The test server holds one bid and two offers. The first bid is priced 99.00 and the
        // first offer 101.00.
        waitUntil("order lists", () -> bids.getData().size() == 1 && offers.getData().size() == 2);
        assertEquals("99.00", ((AreaItemBean) bids.getData().get(0)).getOP());
        assertEquals("101.00", ((AreaItemBean) offers.getData().get(0)).getOP());
        ((android.widget.RadioButton) root.findViewById(R.id.rb_entrust)).setChecked(true);
        // Switching to the entrust view renames the order-number column.
        assertEquals("委拍单号", textOf(root, R.id.tv_title_buy_sell));
    }

    @Test
    public void takingAnOfferBuysItAndRefreshesTheQuote() {
        // Logs in before opening the detail, so the take is made by that account.
        logIn("100000001", "123456");
        ProductDetailActivity detail = openDetail();
        View root = detail.getWindow().getDecorView();
        BaseQuickAdapter offers = orders(detail, 1);
        waitUntil("offers", () -> offers.getData().size() == 2);
        // Same lookup as orders(detail, 1), but keeping the RecyclerView so a row's button can be
        // clicked.
        RecyclerView list = (RecyclerView) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.elnonor.auction.fragment.AuctionAreaFragment).skip(1).findFirst().get()
                .getView().findViewById(R.id.rv_public_recyclerview);
        advance(100);
        list.getChildAt(0).findViewById(R.id.tv_confirm).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        // The first offer allows at most 10. Asking 20 is refused, while 3 succeeds and closes the
        // popup.
        assertEquals("可竞买数量：10", textOf(content, R.id.tv_can_buy));
        ((EditText) content.findViewById(R.id.et_num)).setText("20");
        click(content.findViewById(R.id.btn_confirm));
        waitForToast("可摘数量不足");
        ((EditText) content.findViewById(R.id.et_num)).setText("3");
        click(content.findViewById(R.id.btn_confirm));
        waitForToast("摘单成功");
        assertTrue(!popup.isShowing());

        // Moves the clock 5 seconds before waiting for the new quote.
        advance(5000);
        waitUntil("new quote", () -> "¥101.0".equals(textOf(root, R.id.tv_price)));
        // Matches the move from 102.0 to 101.0: (101 − 102) / 102 ≈ −0.0098, shown as −0.98%.
        assertEquals("-0.98%", textOf(root, R.id.tv_profit));
        detail.onRefresh();
        // After onRefresh reloads the offers, the first has 10 − 3 = 7 left.
        waitUntil("offer left", () -> "7".equals(((AreaItemBean) orders(detail, 1).getData().get(0)).getSQ()));
    }

    @Test
    public void buyAndSellButtonsOpenTheAuctionTab() {
        // Main is launched first, so its pager exists for the detail's buttons to switch, and its
        // home quote has loaded.
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        ViewPager mainPager = main.findViewById(R.id.viewPager);
        waitUntil("home quote", () -> "普洱茶饼".equals(textOf(main.getWindow().getDecorView(), R.id.tv_name)));
        ProductDetailActivity detail = openDetail();
        // Sell finishes the detail, puts the main pager on page 1 (the auction tab), and puts that
        // tab's own pager on item 1.
        click(detail.findViewById(R.id.bt_sell));
        assertTrue(detail.isFinishing());
        assertEquals(1, mainPager.getCurrentItem());
        ViewPager auctionPager = (ViewPager) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.elnonor.auction.fragment.AuctionFragment).findFirst().get()
                .getView().findViewById(R.id.viewPager);
        assertEquals(1, auctionPager.getCurrentItem());
        // the auction tab asked for the product's price limits as it opened
        View buy = auctionPager.getChildAt(0);
        // The buy page is the auction pager's first child. Its highest-bid limit for the product
        // reads 110.00.
        waitUntil("price limits", () -> "最高竞价：110.00".equals(textOf(buy, R.id.tv_high)));

        ProductDetailActivity again = openDetail();
        // Buy from a second detail switches the same auction pager back to item 0.
        click(again.findViewById(R.id.bt_buy));
        assertEquals(0, auctionPager.getCurrentItem());
    }
}
