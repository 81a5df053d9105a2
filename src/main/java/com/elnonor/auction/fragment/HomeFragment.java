/*
 * Shows the home screen: a news list in a RecyclerView, topped by a header with an auto-playing
 * banner and a card for the first member product, under a collapsing app bar with pull-to-refresh.
 * initView builds the news list and inflates the header into ll_head, then fires the banner and
 * product POST requests. Their callbacks store the parsed beans and fill the header.
 * productHomeMyBean and bannerBeans are shared between those callbacks and the tap handlers, which
 * open a web page or a detail screen by route path. Pull-to-refresh repeats both requests and
 * reloads the news list, and every request ends with the DESTROY event.
 */
package com.elnonor.auction.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elnonor.auction.R;
import com.elnonor.auction.bean.BannerBean;
import com.elnonor.auction.bean.BannerHolder;
import com.elnonor.auction.bean.BannerWragBean;
import com.elnonor.auction.bean.NewsBean;
import com.elnonor.auction.bean.ProductDetailTopBean;
import com.elnonor.auction.bean.ProductHomeMyBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.list.NewsList;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.builder.PostJsonBuilder;
import com.elnonor.auction.network.callback.CommonCallBack;
import com.elnonor.auction.utils.GlideUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    /**
     * Owns the news adapter on recyclerView; it is created in initView and reloaded by onRefresh.
     */
    NewsList newsList;
    /**
     * The views from here down live in the inflated header, not in the bound layout, so they stay
     * null until initListHeadView has run.
     */
    Banner bn_home_banner;
    TextView tv_rate;
    TextView tv_name;
    TextView tv_code;
    TextView tv_money;
    TextView tv_volume;
    RelativeLayout rl_product;
    ImageView iv_pic;
    FrameLayout fl_rate;
    LinearLayout listHeadView;

    /**
     * Holds the last parsed product response. It is null until the first product request succeeds
     * and is replaced on every later success, so the header and jumpDetail read the newest data.
     */
    private ProductHomeMyBean productHomeMyBean;
    /**
     * Holds the banner pages from the latest banner response; fillBanner hands them to the banner.
     */
    private List<BannerBean> bannerBeans;
    /**
     * Holds the self-reposting task that loop creates; onDestroy removes it from mHandler.
     */
    private Runnable runnable;
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycle_layout_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_top.setVisibility(View.VISIBLE);
        // The cast requires the host context to be a BaseAppCompatActivity; any other host throws
        // ClassCastException here.
        newsList = new NewsList((BaseAppCompatActivity) mContext, recyclerView);
        // A tap on a news row opens the article page, with the id of that row's NewsBean appended
        // as the id query value.
        newsList.getAdapter().setOnItemClickListener((adapter, view1, position) -> jumpWebUrl("https://market.example/h5/pages/content/article?id=" + ((NewsBean) adapter.getData().get(position)).getId()));
        // The header has to exist before the two requests go out, because their callbacks write
        // into its views.
        initListHeadView();
        getBanner();
        getProductData();
        initRefresh();
    }

    /**
     * Scrolls the list back to its first row and, if the app bar is collapsed by any amount,
     * resets its offset and expands it with animation.
     */
    public void scrollTop() {
        recyclerView.scrollToPosition(0);
        //获取behavior
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.appbar_layout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        //behavior做类型检查
        if (behavior instanceof AppBarLayout.Behavior) {
            //如果behavior获取成功
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // An offset of 0 means the bar is fully expanded, so nothing more is needed then.
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                this.appbar_layout.setExpanded(true, true);
            }
        }
    }

    @Override
    protected void initData() {
    }

    private void initRefresh() {
        // The spinner scales in and travels from 20 px above the top down to 100 px.
        sw_refresh.setProgressViewOffset(true, -20, 100);
        sw_refresh.setOnRefreshListener(this);
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's vertical offset: 0 when fully expanded and negative as it
                // collapses. Refresh is enabled only at i >= 0, so a downward drag while the bar
                // is partly collapsed expands it instead of starting a refresh.
                if (i >= 0) {
                    sw_refresh.setEnabled(true);
                } else {
                    sw_refresh.setEnabled(false);
                }
            }
        });
        // Starts enabled because the bar begins expanded, before any offset callback has arrived.
        sw_refresh.setEnabled(true);
    }

    /**
     * 填充会员商品数据
     */
    private void fillProductData() {
        // Reads only the first product entry. An exception such as a null response or an empty
        // list is caught and printed, and the header keeps whatever was set before it.
        try {
            ProductHomeMyBean.DataBean bean = productHomeMyBean.getData().get(0);
            // Posts the same DataBean on the default EventBus, so its subscribers receive the
            // product shown here.
            EventBus.getDefault().post(bean);
            double upDown = bean.getProductPrice().getFupanddown();
            // A positive change gives a red background and a plus sign; zero or negative gives
            // green and the value as it is. For example, 1.5 shows +1.5%, -0.8 shows -0.8% and 0
            // shows 0.0%.
            fl_rate.setBackgroundColor(upDown > 0 ? getResources().getColor(R.color.red_common)
                    : getResources().getColor(R.color.green_common));

            if (upDown > 0) {
                tv_rate.setText("+" + upDown + "%");
            } else {
                tv_rate.setText(upDown + "%");

            }
            tv_name.setText(bean.getProductName());
            tv_code.setText("代码：" + bean.getProductCode());
            double lastBuy = bean.getProductPrice().getLastDealPrice();
            // The last deal price is used when it is above zero, otherwise yesterday's close. For
            // example, a last deal of 0 and a close of 12.5 shows ¥12.5.
            if (lastBuy > 0) {
                tv_money.setText("¥" + lastBuy);
            } else {
                tv_money.setText("¥" + bean.getProductPrice().getYdayClosePrice());
            }

            tv_volume.setText("成交量：" + bean.getProductPrice().getVolumn());
            // An image path that does not start with http is treated as relative and prefixed with
            // the image host.
            if (!bean.getProductImg().startsWith("http")) {
                GlideUtils.getInstance().displayCircleImage(mContext, "https://images.example" + bean.getProductImg(), iv_pic);
            } else {
                GlideUtils.getInstance().displayCircleImage(mContext, bean.getProductImg(), iv_pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the header with no parent, caches its child views into fields, and adds it to
     * ll_head at full width and wrapped height.
     */
    private void initListHeadView() {
        listHeadView = (LinearLayout) View.inflate(mContext, R.layout.fragment_home_head, null);
        bn_home_banner = listHeadView.findViewById(R.id.bn_home_banner);
        tv_rate = listHeadView.findViewById(R.id.tv_rate);
        tv_name = listHeadView.findViewById(R.id.tv_name);
        tv_code = listHeadView.findViewById(R.id.tv_code);
        tv_money = listHeadView.findViewById(R.id.tv_money);
        tv_volume = listHeadView.findViewById(R.id.tv_volume);
        rl_product = listHeadView.findViewById(R.id.rl_product);
        iv_pic = listHeadView.findViewById(R.id.iv_pic);
        fl_rate = listHeadView.findViewById(R.id.fl_rate);
        // A tap on the product card opens its detail screen through jumpDetail.
        rl_product.setOnClickListener(v -> jumpDetail());
        ll_head.addView(listHeadView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void jumpDetail() {
        // A tap before the first product response, or when it lists no product, does nothing.
        if (null == productHomeMyBean || productHomeMyBean.getData().isEmpty()) return;
        // Builds the detail header from the first product, using the same price fallback and sign
        // rules as the home card.
        ProductDetailTopBean bean = new ProductDetailTopBean();
        ProductHomeMyBean.DataBean dataBean = productHomeMyBean.getData().get(0);
        if (null != dataBean) {
            bean.setName(dataBean.getProductName());
            bean.setCode(dataBean.getProductCode());
            double lastDealPrice = dataBean.getProductPrice().getLastDealPrice();
            if (lastDealPrice > 0) {
                // The strings come from double concatenation, so a price of 12 becomes 12.0.
                bean.setPrice(lastDealPrice + "");
            } else {
                bean.setPrice(dataBean.getProductPrice().getYdayClosePrice() + "");
            }

            double upDown = dataBean.getProductPrice().getFupanddown();
            if (upDown > 0) {
                // The change gets a leading plus when positive but, unlike the home card, no
                // percent sign.
                bean.setProfit("+" + upDown);
            } else {
                bean.setProfit(upDown + "");
            }
            bean.setFirst(dataBean.getProductPrice().getOpenPrice() + "");
            bean.setHigh(dataBean.getProductPrice().getHigestBuyPrice() + "");
            bean.setLow(dataBean.getProductPrice().getLowestSellPrice() + "");
            bean.setTotal(dataBean.getProductPrice().getFentrustValue() + "");
            // The bean is passed as a parcelable under the productDetailTopBean key to the product
            // detail route.
            baseStartActivityWith("/auction/ProductDetailActivity").withParcelable("productDetailTopBean", bean).navigation();
        }
    }

    /**
     * 会员日交易
     */
    private void getProductData() {
        // Posts an empty JSON body to the product endpoint. bindUntilEvent(DESTROY) disposes of
        // the subscription when the fragment is destroyed, so later responses do not reach its
        // views.
        PostJsonBuilder postJsonBuilder = RequestUtils.postJson("{}", "https://market.example");
        postJsonBuilder.url("/api/app/data/product").build().compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new CommonCallBack() {
            @Override
            protected void onError(String msg) {
                showToast(msg);
            }

            @Override
            protected void onSuccess(String response) {
                // Replaces the previous response before the header is refilled from it.
                productHomeMyBean = GsonUtil.GsonToBean(response, ProductHomeMyBean.class);
                fillProductData();
            }

            @Override
            protected void onCallBackError(Throwable ex) {
                showToast(ex.getMessage());
            }
        });

    }

    private void getBanner() {
        // Asks for the first page of at most 20 banners.
        PostJsonBuilder postJsonBuilder = RequestUtils.postJson("{\"pageNumber\":1,\"pageSize\":20}", "https://market.example");
        postJsonBuilder.url("/api/app/banner/page").build().compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new CommonCallBack() {
            @Override
            protected void onError(String msg) {
                showToast(msg);
            }

            @Override
            protected void onSuccess(String response) {
                // The wrapper is parsed and only its data list is kept.
                bannerBeans = GsonUtil.GsonToBean(response, BannerWragBean.class).getData();
                fillBanner();
            }

            @Override
            protected void onCallBackError(Throwable ex) {
                showToast(ex.getMessage());
            }
        });
    }

    /**
     * 跳转WebUrl
     */
    private void jumpWebUrl(String url) {
        // Opens the shared web page route with the given url and a fixed title.
        baseStartActivityWith("/common/WebPageLoading").withString("url", url).withString("title", "详情").navigation();
    }

    /**
     * Runs on each banner response, reconfiguring the banner with the current bannerBeans and
     * restarting auto play.
     */
    private void fillBanner() {
        bn_home_banner.setAutoPlay(true)
                .setPages(bannerBeans, new BannerHolder(0))
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.Scale)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, final int position) {
                        // The list is the page data given to setPages, so each item is a
                        // BannerBean.
                        BannerBean bannerBean = (BannerBean) list.get(position);
                        String jumpUrl = bannerBean.getJumpLink();
                        try {
                            // A link that contains http opens in the web page; anything else is
                            // passed as a product id to the mall detail route. A null link throws
                            // at contains, and the catch turns that into a toast.
                            if (jumpUrl.contains("http")) {
                                jumpWebUrl(bannerBean.getJumpLink());
                            } else {
                                baseStartActivityWith("/mall/ProductDetailActivity").withString("id", jumpUrl).navigation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("jumpUrl不合法");
                        }

                    }
                }).start();
        // 监听viewpager滑动
        bn_home_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bn_home_banner.setDelayTime(5000);//设置轮播时间
        bn_home_banner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）
    }

    @Override
    public void onRefresh() {
        // Repeats both header requests and reloads the news list. setRefreshing(false) runs as
        // soon as the requests are sent, not when they finish, and the results arrive later
        // through the callbacks.
        getBanner();
        getProductData();
        newsList.refresh(true);
        sw_refresh.setRefreshing(false);
    }

    /**
     * Refreshes the product data every 5000 ms. Each run reposts itself before it requests, so the
     * cycle keeps going until the runnable is removed.
     */
    private void loop() {
        runnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 5000);
                getProductData();
            }
        };
        mHandler.postDelayed(runnable, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating product refresh so that the handler does not run it after the
        // fragment is destroyed.
        if (null != mHandler) {
            mHandler.removeCallbacks(runnable);
        }
    }

}
