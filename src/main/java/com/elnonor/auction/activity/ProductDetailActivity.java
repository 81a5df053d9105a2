/*
 * Shows one auction product's details from the ProductDetailTopBean delivered through the
 * launching intent. initView fills a header with price figures and four history pages, builds a
 * lower two-page pager of area fragments, and starts a handler loop. Every 5000 ms the loop posts
 * a request and rewrites the header's profit and price from the response. The lower pager and its
 * radio group mirror each other. Pull-to-refresh reloads both area fragments and works only while
 * the app bar is fully expanded. onDestroy cancels the loop.
 */
package com.elnonor.auction.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.elnonor.auction.R;
import com.elnonor.auction.adapter.MyPagerAdapter;
import com.elnonor.auction.bean.ProductDetailTopBean;
import com.elnonor.auction.bean.ProductHomeMyBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.fragment.AuctionAreaFragment;
import com.elnonor.auction.fragment.KLineFragment;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.StatusBarUtil;
import com.elnonor.auction.widget.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/auction/ProductDetailActivity")
public class ProductDetailActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected from the intent extra of the same name. It must be non-null before initView, since
     * each init step reads it.
     */
    @Autowired
    ProductDetailTopBean productDetailTopBean;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout swRrefresh;
    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_title_buy_sell)
    TextView tv_title_buy_sell;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private VpAdapter vpAdapter;

    /**
     * Holds the two area fragments, index 0 for the buy tab and 1 for the entrust tab. VpAdapter
     * and onRefresh read it by position, so that order must hold.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Header values, looked up in the inflated header by initTopView and overwritten by
     * fillProductData on each polled response.
     */
    private TextView tv_price;
    private TextView tv_profit;
    private TextView tv_first;
    private TextView tv_total;
    private TextView tv_high;
    private TextView tv_low;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        tv_name.setText(productDetailTopBean.getName());
        tv_code.setText("代码：" + productDetailTopBean.getCode());
        StatusBarUtil.setStatusBarMode(this, true, R.color.colorWhiteMain);
        initRefreshLayout();
        initBottomViewPager();
        initTopView();
        // Started last, after initTopView has assigned the header text views that each response
        // rewrites.
        loop();
    }

    private void initBottomViewPager() {
        // Must run before the adapter is set, because VpAdapter reports mFragmentList.size() as
        // its page count.
        createAreaFragment();
        viewPager.setOffscreenPageLimit(2);
        vpAdapter = new VpAdapter(getSupportFragmentManager());
        viewPager.setAdapter(vpAdapter);
        // The radio buttons drive the pager with a smooth scroll: rb_buy shows page 0 and
        // rb_entrust shows page 1. Other ids are ignored.
        rg_main.setOnCheckedChangeListener(((RadioGroup group, int newTabCheckId) -> {
            switch (newTabCheckId) {
                case R.id.rb_buy:
                    viewPager.setCurrentItem(0, true);
                    break;
                case R.id.rb_entrust:
                    viewPager.setCurrentItem(1, true);
                    break;
                default:
                    break;
            }
        }));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping drives the radio group back and swaps the column title, so both ways of
                // selecting end in the same state. For example, swiping to page 1 checks
                // rb_entrust and sets the page-1 title.
                switch (position) {
                    case 0:
                        rg_main.check(R.id.rb_buy);
                        tv_title_buy_sell.setText("竞买单号");
                        break;
                    case 1:
                        rg_main.check(R.id.rb_entrust);
                        tv_title_buy_sell.setText("委拍单号");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Appends both area fragments, kinds 1 and 2, each given the product code and name. It appends
     * rather than replaces, so it runs once, from initBottomViewPager.
     */
    private List<BaseFragment> createAreaFragment() {
        mFragmentList.add(AuctionAreaFragment.newInstance(1, productDetailTopBean.getCode(), productDetailTopBean.getName()));
        mFragmentList.add(AuctionAreaFragment.newInstance(2, productDetailTopBean.getCode(), productDetailTopBean.getName()));
        return mFragmentList;
    }

    private void initRefreshLayout() {
        swRrefresh.setProgressViewOffset(true, -20, 100);
        swRrefresh.setOnRefreshListener(this);
        initEvent();
    }

    private void initEvent() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar offset is 0 when the bar is fully expanded and negative while it
                // collapses, so refresh is enabled only at the top. For example, an offset of -40
                // disables it.
                if (verticalOffset >= 0) {
                    swRrefresh.setEnabled(true);
                } else {
                    swRrefresh.setEnabled(false);
                }
            }
        });
    }


    private void initTopView() {
        LinearLayout headView = (LinearLayout) View.inflate(this, R.layout.head_product_detail, null);
        CustomViewPager viewPager = headView.findViewById(R.id.viewPagerK);
        viewPager.setPagingEnabled(false);
        XTabLayout tabLayout = headView.findViewById(R.id.tabLayout);
        String[] titles = {"拍卖现场", "日历史", "周历史", "月历史"};
        // Titles line up by index with the four fragments from createKLineFragment, so the two
        // must stay the same length.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), createKLineFragment(), titles);
        viewPager.setAdapter(adapter);
        //选项卡数量不少于5个时可滚动,否则固定
        if (titles.length >= 5) {
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        //预加载并保留的页面数
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        tv_price = headView.findViewById(R.id.tv_price);
        tv_profit = headView.findViewById(R.id.tv_profit);
        tv_first = headView.findViewById(R.id.tv_first);
        tv_total = headView.findViewById(R.id.tv_total);
        tv_high = headView.findViewById(R.id.tv_high);
        tv_low = headView.findViewById(R.id.tv_low);

        // Initial values come from the intent bean: price gets a currency prefix and profit a
        // percent suffix. The polling loop later replaces both with live data.
        tv_price.setText("¥" + productDetailTopBean.getPrice());
        tv_profit.setText(productDetailTopBean.getProfit() + "%");
        tv_first.setText(productDetailTopBean.getFirst());
        tv_total.setText(productDetailTopBean.getTotal());
        tv_high.setText(productDetailTopBean.getHigh());
        tv_low.setText(productDetailTopBean.getLow());

        TextView bt_buy = headView.findViewById(R.id.bt_buy);
        TextView bt_sell = headView.findViewById(R.id.bt_sell);
        // Both buttons go through jumpAuction, which posts an event and closes this screen; 0
        // means buy and 1 means sell.
        bt_buy.setOnClickListener(view -> {
            jumpAuction(0);
        });
        bt_sell.setOnClickListener(view -> {
            jumpAuction(1);
        });
        ll_head.addView(headView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Any index other than 0 posts the sell event. The event goes to the default EventBus before
     * finish() closes this screen.
     */
    private void jumpAuction(int index) {
        if (index == 0) {
            EventBus.getDefault().post(new CommonEvent(CommonEvent.SwitchBuyTab));
        } else {
            EventBus.getDefault().post(new CommonEvent(CommonEvent.SwitchSellTab));
        }
        finish();
    }

    private List<BaseFragment> createKLineFragment() {
        // Four fragments for the same product code, with indexes 0 to 3 matching the tab titles,
        // each given its own string argument.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(KLineFragment.newInstance(0, productDetailTopBean.getCode(), "60"));
        fragments.add(KLineFragment.newInstance(1, productDetailTopBean.getCode(), "86400"));
        fragments.add(KLineFragment.newInstance(2, productDetailTopBean.getCode(), "604800"));
        fragments.add(KLineFragment.newInstance(3, productDetailTopBean.getCode(), "2592000"));
        return fragments;
    }

    @Override
    public void onRefresh() {
        // The casts rely on createAreaFragment having put AuctionAreaFragment instances at indexes
        // 0 and 1.
        AuctionAreaFragment areaFragment1 = (AuctionAreaFragment) mFragmentList.get(0);
        AuctionAreaFragment areaFragment2 = (AuctionAreaFragment) mFragmentList.get(1);
        areaFragment1.refreshMy();
        areaFragment2.refreshMy();
        swRrefresh.setRefreshing(false);
    }


    @Override
    public boolean isShowToolBar() {
        return false;
    }

    private ProductHomeMyBean productHomeMyBean;

    /**
     * Rewrites header figures from the first data entry. Any exception, such as an empty data list
     * or a null nested object, is caught and printed, and views not yet reached stay unchanged.
     */
    private void fillProductData() {
        try {
            ProductHomeMyBean.DataBean dataBean = productHomeMyBean.getData().get(0);
            double fupanddown = dataBean.getProductPrice().getFupanddown();
            // Positive changes get an explicit plus sign: 2.5 shows +2.5%, -1.2 shows -1.2%, and 0
            // shows 0.0%.
            if (fupanddown > 0) {
                tv_profit.setText("+" + fupanddown + "%");
            } else {
                tv_profit.setText(fupanddown + "%");
            }
            double lastDealPrice = dataBean.getProductPrice().getLastDealPrice();
            // When the last deal price is not positive, for example 0, the price falls back to the
            // previous day's close.
            if (lastDealPrice > 0) {
                tv_price.setText("¥" + lastDealPrice);
            } else {
                tv_price.setText("¥" + dataBean.getProductPrice().getYdayClosePrice());
            }

            tv_first.setText(productDetailTopBean.getFirst());
            tv_total.setText(productDetailTopBean.getTotal());
            tv_high.setText(productDetailTopBean.getHigh());
            tv_low.setText(productDetailTopBean.getLow());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProductData() {
        // Posts an empty JSON object as the body. bindUntilEvent(DESTROY) ends the subscription
        // when the activity is destroyed, so callbacks stop reaching views after that.
        RequestUtils.postJson("{}", "https://api.example").url("/api/app/data/product")
                .build()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String error) {
                        showToast(error);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // Parses the body into the shared field before filling the views, so
                        // fillProductData reads this response.
                        productHomeMyBean = GsonUtil.GsonToBean(s, ProductHomeMyBean.class);
                        fillProductData();
                    }

                    @Override
                    protected void onCallBackError(Throwable ex) {
                        showToast(ex.getMessage());
                    }
                });
    }

    private Handler mHandler = new Handler();
    private Runnable runnable;

    private void loop() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reschedules itself before fetching, so requests start about every 5000 ms even
                // while an earlier one is still running.
                mHandler.postDelayed(this, 5000L);
                getProductData();
            }
        };
        mHandler.postDelayed(runnable, 5000L);// 打开定时器，执行操作
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes pending runs of the polling runnable, so the loop stops once the activity is
            // destroyed.
            mHandler.removeCallbacks(runnable);
        }
    }
}
