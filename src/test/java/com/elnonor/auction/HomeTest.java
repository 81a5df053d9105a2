/*
 * Checks the home tab without a login. The quote card, the banner and the paged news each start
 * their screen with values from the stub server, and a quote list emptied through reflection
 * leaves the card doing nothing.
 */
package com.elnonor.auction;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnonor.auction.activity.ProductDetailActivity;
import com.elnonor.auction.activity.WebPageLoadingActivity;
import com.elnonor.auction.bean.ProductDetailTopBean;
import com.elnonor.auction.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {
    @Test
    public void bannerQuoteAndNewsOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        View root = main.getWindow().getDecorView();
        waitUntil("quote", () -> "普洱茶饼".equals(textOf(root, R.id.tv_name)));
        assertEquals("代码：860001", textOf(root, R.id.tv_code));
        assertEquals("¥102.0", textOf(root, R.id.tv_money));

        // The banner widget keeps its ViewPager as its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.bn_home_banner)).getChildAt(0);
        waitUntil("banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // Tapping the first banner page opens its article in the web page screen with a fixed
        // title.
        click(banner.getChildAt(0));
        WebPageLoadingActivity page = next(WebPageLoadingActivity.class);
        assertEquals("https://market.example/h5/pages/content/article?id=1", page.getIntent().getStringExtra("url"));
        assertEquals("详情", page.getIntent().getStringExtra("title"));

        RecyclerView news = root.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) news.getAdapter();
        // The first page brings 15 articles; scrolling to the last of them loads a second page of
        // 5.
        waitUntil("first news page", () -> adapter.getData().size() == 15);
        news.scrollToPosition(14);
        waitUntil("second news page", () -> adapter.getData().size() == 20);

        View row = news.getChildAt(0);
        click(row);
        WebPageLoadingActivity article = next(WebPageLoadingActivity.class);
        // The tapped row is the first laid-out one, so its article id is its adapter position plus
        // one; for example, position 0 gives id=1.
        assertEquals("https://market.example/h5/pages/content/article?id=" + (news.getChildAdapterPosition(row) + 1),
                article.getIntent().getStringExtra("url"));

        click(root.findViewById(R.id.rl_product));
        ProductDetailActivity detail = next(ProductDetailActivity.class);
        // The product card hands its quote over as a Parcelable extra.
        ProductDetailTopBean bean = detail.getIntent().getParcelableExtra("productDetailTopBean");
        assertEquals("860001", bean.getCode());
        assertEquals("102.0", bean.getPrice());
    }

    @Test
    public void aQuoteListWithNoProductOpensNoDetail() {
        // Empties the stub exchange's commodities map so that the quote reply has no product.
        Object exchange = ReflectionHelpers.getField(server, "exchange");
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(exchange, "commodities")).clear();
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        HomeFragment home = fragment(main, HomeFragment.class);
        // A non-null productHomeMyBean shows that the reply has been handled.
        waitUntil("the empty quote list", () -> ReflectionHelpers.getField(home, "productHomeMyBean") != null);
        // Drains every started intent so that the check below sees only what the tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the login that the start asks for
        }
        click(main.findViewById(R.id.rl_product));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
