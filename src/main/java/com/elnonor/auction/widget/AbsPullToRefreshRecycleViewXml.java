/*
 * Wraps a RecyclerView, with an optional SwipeRefreshLayout, in a paged list that posts an XML
 * request and fills a shared adapter from the reply. Each constructor stores its flags and then
 * calls init, which builds the adapter, reads the page size and can fire the first request.
 * Pull-to-refresh and load-more both go through refresh, which sets isRefresh and page before
 * getDataList2 sends the request. The response callbacks read those fields to decide whether to
 * replace or append rows, then advance page. Subclasses supply the URL, XML body, item layout,
 * page size, parsing and item binding.
 */
package com.elnonor.auction.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.common.adapter.CommonAdapter;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.DialogUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装下拉刷新和上拉加载,加重用性
 */
public abstract class AbsPullToRefreshRecycleViewXml<T> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected BaseAppCompatActivity activity;// Activity
    public RecyclerView recyclerView;// RecyclerView
    protected SwipeRefreshLayout swipeRefresh;// 下拉刷新
    protected CommonAdapter adapter;// 适配器
    protected View rootView;// 根布局
    /**
     * Next page to request. It is reset to 1 by a pull refresh and incremented after every list
     * reply, so after the first load it reads 2.
     */
    protected int page = 1;// 当前页码,第一页开始
    protected int pageSize = 0;// 每页默认分页大小
    /**
     * Ceiling of totalCount / pageSize. onLoadMoreRequested compares page against it to decide
     * when no pages remain.
     */
    protected int totalPageSize;// 总页数
    protected int totalCount;// 总条数
    /**
     * Backing list handed to the adapter in createAdapter.
     */
    protected List<T> dataList = new ArrayList<>();// 数据集合
    /**
     * Chosen by refresh and read by the list callback: true replaces the adapter data, false
     * appends to it.
     */
    protected boolean isRefresh = false;// 是否刷新
    protected boolean isShowDialog = false;// 默认不显示dialog
    protected boolean enableRefresh = true;// 是否允许下拉刷新
    protected boolean enableLoadFirst = true;// 默认第一次就要加载数据
    protected boolean enableLoadMore = true;// 默认允许上拉加载更多
    /**
     * When true, a non-empty MESSAGE in the reply is shown as a toast.
     */
    protected boolean isMsg = false;
    private OnFillDataFinishListener onFillDataFinishListener;
    private OnMyRefreshListener onMyRefreshListener;

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity) {
        this.activity = activity;
        init();
    }

    /**
     * When a RecyclerView is passed in, it becomes the root view and no SwipeRefreshLayout is
     * used, so enableRefresh has no visible effect.
     */
    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, RecyclerView recyclerView, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        init();
    }

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, RecyclerView recyclerView, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore, boolean isShowDialog) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        this.isShowDialog = isShowDialog;
        init();
    }

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, RecyclerView recyclerView, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore, boolean isShowDialog, boolean isMsg) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        this.isShowDialog = isShowDialog;
        this.isMsg = isMsg;
        init();
    }

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, boolean enableRefresh) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        init();
    }

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        init();
    }

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        init();
    }

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore, boolean isShowDialog) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        this.isShowDialog = isShowDialog;
        init();
    }

    public AbsPullToRefreshRecycleViewXml(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore, boolean isShowDialog, boolean isMsg) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        this.isShowDialog = isShowDialog;
        this.isMsg = isMsg;
        init();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * init
     */
    private void init() {
        // The layout is always inflated, even when a RecyclerView was supplied. Because this runs
        // from the constructor, every overridable fill and create method is called before subclass
        // constructor bodies run, so their results cannot depend on subclass fields set there.
        rootView = View.inflate(activity, R.layout.public_no_toolbar_recyclerview, null);
        if (recyclerView == null) {
            recyclerView = rootView.findViewById(R.id.rv_public_recyclerview);
            swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.green_1, R.color.red_btn_bg_color, R.color.black999);
            // 是否允许下拉刷新,不允许就禁用swipeRefresh
            if (!enableRefresh) {
                swipeRefresh.setEnabled(false);
            }
        } else {
            // swipeRefresh stays null on this path, which is why refreshViewDone and error
            // null-check it.
            rootView = recyclerView;
        }
        initAdapter();// 初始化适配器
        // pageSize is read after the adapter is built and must be positive, because
        // onSuccessResult divides totalCount by it.
        pageSize = fillPageSize();// 填充页面大小
        if (enableLoadFirst) {
            getDataList2();
        }
    }

    /**
     * 获取数据
     */
    private void getDataList2() {
        if (isShowDialog) {
            DialogUtils.showDialogLoading(activity);
        }

        // The XML body, base URL and path all come from subclass hooks. bindUntilEvent(DESTROY)
        // ends the subscription when the activity is destroyed, so the callbacks stop touching its
        // views.
        RequestUtils.postXml(createXmlParam(), fillBaseUrl()).url(fillUrl()).build().compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CommonCallBackXml() {

            @Override
            protected void onError(String error) {
                AbsPullToRefreshRecycleViewXml.this.error(error);
                DialogUtils.dismissDialogLoading();
            }

            @Override
            protected void onSuccessResult(String msg) {
                super.onSuccessResult(msg);
                // Handles the summary reply: it takes the total record count, shows an optional
                // message and, for one return code, empties the list.
                CommonXmlBackBean commonXmlBackBeans = GsonUtil.GsonToBean(msg, CommonXmlBackBean.class);
                String message = commonXmlBackBeans.getMESSAGE();
                if (isMsg && !TextUtils.isEmpty(message)) {
                    activity.showToast(message);
                }
                totalCount = commonXmlBackBeans.getTTLREC();//取出数据
                // Ceiling division: 23 records with pageSize 10 give 2 here, and the remainder of
                // 3 raises it to 3 pages.
                totalPageSize = totalCount / pageSize;
                if (totalCount % pageSize > 0) {
                    totalPageSize += 1;
                }
                // When the return code string equals "-500", the rows already shown are removed
                // and the adapter is redrawn.
                if ("-500".equals(commonXmlBackBeans.getRETCODE())) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                refreshViewDone();
                DialogUtils.dismissDialogLoading();
            }

            @Override
            protected void onSuccessResultList(String msg) {
                // The subclass parser turns the reply into rows. totalCount, tested below, holds
                // whatever value was last set, either by onSuccessResult or by this parser.
                List<T> temp = parseListDataAndFillTotal(msg);// 解析数据并获取总数量
                if (isRefresh) {
                    page = 1;
                    if (!(onMyRefreshListener == null)) {
                        onMyRefreshListener.OnMyRefresh();
                    }
                    // setNewData swaps out the rows, so the refresh listener runs before the swap
                    // and the fill-finish listener runs after it.
                    adapter.setNewData(temp);// 设置新数据
                    if (!(onFillDataFinishListener == null)) {
                        onFillDataFinishListener.OnFillDataFinish();
                    }
                } else {
                        adapter.addData(temp);// 添加新数据
                }
                // An empty page sets the empty view again, even on a load-more, where existing
                // rows stay visible.
                if (temp.size() <= 0) {
                    if (isShowEmptyView()) {
                        adapter.setEmptyView(fillEmptyView());
                    }
                }
                // 当总条数小于最小条数的话,则加载更多关闭,否则每次需要手动关闭加载更多
                if (totalCount < minSize()) {
                    if (enableLoadMore) {
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    adapter.loadMoreComplete();
                }
                // Advancing page here, after a refresh has reset it to 1, makes the next load-more
                // request page 2.
                page++;
                refreshViewDone();
                DialogUtils.dismissDialogLoading();
            }

            @Override
            protected void onCallBackError(Throwable throwable) {
                // A transport failure marks load-more as failed so the user can retry it, and it
                // stops the refresh spinner and loading dialog.
                adapter.loadMoreFail();
                refreshViewDone();
                activity.showMsg(throwable);
                DialogUtils.dismissDialogLoading();
            }

        });
    }


    /**
     * 刷新页面完成
     */
    private void refreshViewDone() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    public OnFillDataFinishListener getOnFillDataFinishListener() {
        return onFillDataFinishListener;
    }

    public void setOnFillDataFinishListener(OnFillDataFinishListener onFillDataFinishListener) {
        this.onFillDataFinishListener = onFillDataFinishListener;
    }

    public interface OnFillDataFinishListener {
        void OnFillDataFinish();
    }

    public OnMyRefreshListener getOnMyRefreshListener() {
        return onMyRefreshListener;
    }

    public void setOnMyRefreshListener(OnMyRefreshListener onMyRefreshListener) {
        this.onMyRefreshListener = onMyRefreshListener;
    }
    public interface OnMyRefreshListener {
        void OnMyRefresh();
    }

    /**
     * 处理异常并关闭刷新
     */
    private void error(String e) {
        // Shared cleanup for error replies: it fails the load-more footer, shows the text, stops
        // the spinner and closes the dialog.
        adapter.loadMoreFail();
        activity.showToast(e);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);// 停止刷新
        }
        DialogUtils.dismissDialogLoading();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this);
        }
        adapter = createAdapter();
        // Animation type 3 is the default from fillAnimationType. setNotDoAnimationCount(4)
        // excludes the first four items from the load animation.
        adapter.openLoadAnimation(fillAnimationType());// 设置动画类型
        adapter.setNotDoAnimationCount(4);// 滑动到第几个关闭动画
        // fillLayoutManger also adds a divider decoration, so it must be called only once per
        // RecyclerView, or dividers stack.
        recyclerView.setLayoutManager(fillLayoutManger());
        if (enableLoadMore) {
            // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
            // list reaches its end. The immediate disable call suppresses load-more while the rows
            // cannot fill the screen.
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.disableLoadMoreIfNotFullPage();
        }
        if (isShowEmptyView()) {
            adapter.setEmptyView(fillEmptyView());
        }
        recyclerView.setAdapter(adapter);
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    /**
     * 填充动画类型
     */
    protected int fillAnimationType() {
        return 3;
    }

    /**
     * 填充空数据View
     */
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_view_no_data, null);
    }

    /**
     * 填充布局管理器
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        // A vertical list. The divider is added directly to recyclerView as a side effect of
        // building the manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        return layoutManager;
    }

    /**
     * 创建适配器
     */
    private CommonAdapter<T> createAdapter() {
        // The adapter is built over dataList. Binding is forwarded to convertItem and recycling to
        // onViewRecycledMy after the superclass handling.
        return new CommonAdapter<T>(fillItemLayout(), dataList) {

            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertItem(helper, item);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                onViewRecycledMy(holder);
            }
        };
    }

    /**
     * 空布局是否显示
     */
    protected boolean isShowEmptyView() {
        return true;
    }

    /**
     * 处理ViewRecycled
     */
    protected void onViewRecycledMy(BaseViewHolder holder) {
        // 啥也不干
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPageSize 3, the loads for pages 1 to 3 leave page at 4, so the next
        // request ends load-more (false keeps the end footer visible). Before any reply
        // totalPageSize is 0, so page 1 already ends it.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        refresh(true);
    }

    /**
     * 刷新
     */
    public void refresh(boolean isRefresh) {
        // A load-more call leaves page and pageSize unchanged so the next page is appended. A pull
        // refresh restarts at page 1 and re-reads pageSize so a changed page size takes effect.
        this.isRefresh = isRefresh;
        if (isRefresh) {//当做下拉刷新
            page = 1;
            pageSize = fillPageSize();// 重新获取每页数量
        }
        getDataList2();
    }

    /**
     * 填充url
     */
    public abstract String fillUrl();

    /**
     * 填充itemView布局
     */
    protected abstract int fillItemLayout();

    /**
     * 填充每页数量
     */
    public abstract int fillPageSize();

    /**
     * 当总条数小于最小条数的话,则加载更多关闭,否则每次需要手动关闭加载更多
     */
    public int minSize() {
        // Threshold for the load-more decision in onSuccessResultList. Subclasses override it to
        // change when load-more is disabled for short lists.
        return 10;
    }

    /**
     * 解析数据并获取总数量
     */
    public abstract List<T> parseListDataAndFillTotal(String json);

    /**
     * 数据绑定
     */
    protected abstract void convertItem(BaseViewHolder helper, T item);

    /**
     * 填充baseUrl
     */
    protected String fillBaseUrl() {
        // Default host passed to RequestUtils.postXml together with the XML body. fillUrl supplies
        // the path, and subclasses override this to target another host.
        return "http://203.0.113.10:16928";
    }

    /**
     * 创建xml请求参数
     */
    protected abstract String createXmlParam();
}
