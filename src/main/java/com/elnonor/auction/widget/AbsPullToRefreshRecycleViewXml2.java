/*
 * Wraps a RecyclerView in a paged list that fetches pages by posting an XML body, parses the JSON
 * reply into a total count and a page of items, and replaces or appends adapter data. A subclass
 * supplies the URL, XML body, page size, item layout, item binding and parsing. Construction
 * inflates the layout and wires the adapter, and may start the first load. After that,
 * pull-to-refresh and load-more both go through refresh(boolean), which sets the page counter and
 * the isRefresh flag that the shared success callback reads to choose between replacing and
 * appending.
 */
package com.elnonor.auction.widget;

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
import com.elnonor.auction.bean.AuctionAreaBean;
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
 * T is the item type that parseListDataAndFillTotal produces and convertItem binds; the class is
 * both the swipe listener and the adapter's load-more listener.
 */
public abstract class AbsPullToRefreshRecycleViewXml2<T> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected CommonAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh, and rises by one after each
     * successful load, so after the first page it is 2.
     */
    protected int page = 1;
    /**
     * Divisor for the page count in onSuccessResult, so fillPageSize must return a positive
     * number.
     */
    protected int pageSize = 0;
    protected int totalPageSize;
    protected int totalCount;
    protected List<T> dataList = new ArrayList<>();
    /**
     * Read by the success callback: true replaces the adapter data, false appends to it, so the
     * first automatic load appends.
     */
    protected boolean isRefresh = false;

    protected boolean enableRefresh = true;
    protected boolean enableLoadFirst = true;
    protected boolean enableLoadMore = true;

    protected BaseAppCompatActivity activity;

    protected View rootView;

    protected SwipeRefreshLayout swipeRefresh;


    private OnFillDataFinishListener onFillDataFinishListener;
    private OnMyRefreshListener onMyRefreshListener;

    /**
     * Every constructor ends in init, which calls abstract hooks from inside the superclass
     * constructor; those overrides run before subclass field initializers, so they must not depend
     * on subclass instance fields.
     */
    public AbsPullToRefreshRecycleViewXml2(BaseAppCompatActivity activity) {
        this.activity = activity;
        init();
    }

    /**
     * A caller-supplied RecyclerView is used as the root view, so no SwipeRefreshLayout exists and
     * enableRefresh has no effect.
     */
    public AbsPullToRefreshRecycleViewXml2(BaseAppCompatActivity activity, RecyclerView recyclerView, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        init();
    }

    public AbsPullToRefreshRecycleViewXml2(BaseAppCompatActivity activity, boolean enableRefresh) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        init();
    }

    public AbsPullToRefreshRecycleViewXml2(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        init();
    }

    public AbsPullToRefreshRecycleViewXml2(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        init();
    }

    public View getRootView() {
        return rootView;
    }

    private void init() {
        rootView = View.inflate(activity, R.layout.public_no_toolbar_recyclerview, null);

        // Only the inflated layout has a swipe layout; with an external RecyclerView swipeRefresh
        // stays null, which is why every spinner call checks it.
        if (this.recyclerView == null) {
            this.recyclerView = rootView.findViewById(R.id.rv_public_recyclerview);
            swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.green_1, R.color.red_btn_bg_color, R.color.black999);
            if (!enableRefresh) {
                swipeRefresh.setEnabled(false);
            }
        } else {
            rootView = this.recyclerView;
        }

        // The adapter must exist before any request, because the callbacks write into it.
        initAdapter();

        // Read before the first request, because the success path divides by it.
        pageSize = fillPageSize();

        if (enableLoadFirst) {
            getDataList2();
        }

    }

    /**
     * 获取数据
     */
    private void getDataList2() {
        // Body and URL are rebuilt on each request, so a subclass can build the current page into
        // the XML body.
        String xmlParam = createXmlParam();
        String url = fillUrl();
        RequestUtils.postXml(xmlParam, "http://203.0.113.1:16928").url(url).build()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String message) {
                        error(message);
                    }

                    @Override
                    protected void onSuccessResultList(String message) {

                    }

                    @Override
                    protected void onSuccessResult(String message) {
                        super.onSuccessResult(message);
                        // The reply holds the total in T and the item list as a string in DA,
                        // which the subclass parses.
                        AuctionAreaBean bean = GsonUtil.GsonToBean(message, AuctionAreaBean.class);
                        totalCount = bean.getT();
                        // Ceiling division: 23 items with pageSize 10 gives 2 plus 1 for the
                        // remainder, so 3 pages.
                        totalPageSize = totalCount / pageSize;
                        if (totalCount % pageSize > 0) {
                            totalPageSize++;
                        }
                        List<T> temList = parseListDataAndFillTotal(bean.getDA());
                        // A refresh replaces the data and fires both listeners; a normal page
                        // appends.
                        if (isRefresh) {
                            page = 1;
                            if (onMyRefreshListener != null) {
                                onMyRefreshListener.OnMyRefresh();
                            }
                            adapter.setNewData(temList);


                            if (onFillDataFinishListener != null) {
                                onFillDataFinishListener.OnFillDataFinish();
                            }
                        } else {
                            adapter.addData(temList);
                        }
                        // An empty page only reinstalls the empty view; it does not clear data
                        // already shown.
                        if (temList.size() <= 0) {
                            if (isShowEmptyView()) {
                                adapter.setEmptyView(fillEmptyView());
                            }
                        }

                        // Fewer than minSize items in total can never fill a page, so load-more is
                        // disabled when it is enabled; otherwise the footer is reset for the next
                        // request.
                        if (totalCount < minSize()) {
                            if(enableLoadMore) {
                                adapter.disableLoadMoreIfNotFullPage();
                            }
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Runs after every success, refresh or append, so the counter always
                        // points at the page not yet loaded.
                        page++;
                        refreshViewDone();
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        adapter.loadMoreFail();
                        refreshViewDone();
                        activity.showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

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

    public OnMyRefreshListener getOnMyRefreshListener() {
        return onMyRefreshListener;
    }

    public void setOnMyRefreshListener(OnMyRefreshListener onMyRefreshListener) {
        this.onMyRefreshListener = onMyRefreshListener;
    }

    /**
     * Ends every pending UI state after a server error: marks load-more failed, stops the spinner
     * and closes the loading dialog.
     */
    private void error(String message) {
        adapter.loadMoreFail();
        activity.showToast(message);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        DialogUtils.dismissDialogLoading();
    }

    private void initAdapter() {
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this);
        }
        adapter = createAdapter();

        adapter.openLoadAnimation(fillAnimationType());
        // The first four items are not animated.
        adapter.setNotDoAnimationCount(4);
        recyclerView.setLayoutManager(fillLayoutManger());

        // With load-more enabled, the adapter calls onLoadMoreRequested when the list nears its
        // end; disabling it for a part-filled page stops an immediate second request.
        if (enableLoadMore) {
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.disableLoadMoreIfNotFullPage();
        }
        // Set once at start so the list shows the empty layout before the first reply.
        if(isShowEmptyView()) {
            adapter.setEmptyView(fillEmptyView());
        }
        recyclerView.setAdapter(adapter);
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    /**
     * 填充空页面
     *
     * @return
     */
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_view_no_data, null);
    }

    /**
     * 填充布局管理
     *
     * @return
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Also adds a divider to recyclerView, so an override that does not call this method also
        // drops the divider.
        DividerItemDecoration dividerItem = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider));
        recyclerView.addItemDecoration(dividerItem);
        return linearLayoutManager;
    }

    /**
     * 填充Item布局
     *
     * @return
     */
    protected abstract int fillItemLayout();

    /**
     * 填充动画类型
     *
     * @return
     */
    protected int fillAnimationType() {
        return 3;
    }

    /**
     * Item条目填充
     *
     * @param helper
     * @param item
     */
    protected abstract void convertItem(BaseViewHolder helper, T item);

    /**
     * 填充URL
     *
     * @return
     */
    public abstract String fillUrl();

    /**
     * 填充每页的数量
     *
     * @return
     */
    public abstract int fillPageSize();

    /**
     * 转换List数据
     *
     * @param message
     * @return
     */
    public abstract List<T> parseListDataAndFillTotal(String message);

    /**
     * 回收列表的Item
     *
     * @param helper
     */
    protected void onViewRecycledMy(BaseViewHolder helper) {

    }

    public interface OnFillDataFinishListener {
        public void OnFillDataFinish();
    }

    public interface OnMyRefreshListener {
        public void OnMyRefresh();
    }

    private CommonAdapter<T> createAdapter() {
        // dataList is the adapter's backing list, and every item binding is forwarded to the
        // subclass.
        return new CommonAdapter<T>(fillItemLayout(), dataList) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                AbsPullToRefreshRecycleViewXml2.this.convertItem(helper, item);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder helper) {
                super.onViewRecycled(helper);
                // Hook for subclasses that need to release per-item resources.
                onViewRecycledMy(helper);
            }
        };
    }

    @Override
    public void onLoadMoreRequested() {
        // With 3 total pages, page reaches 4 after the third load and load-more ends; until then
        // the next page is fetched and appended.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    @Override
    public void onRefresh() {
        refresh(true);

    }

    /**
     * A refresh also rereads fillPageSize, so a changed page size takes effect from page 1.
     */
    public void refresh(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            page = 1;
            pageSize = fillPageSize();
        }
        getDataList2();
    }

    /**
     * 条目最小数量
     *
     * @return
     */
    public int minSize() {
        // Total item count below which load-more is turned off after a load.
        return 15;
    }
    protected boolean isShowEmptyView(){
        return true;
    }

    protected abstract String createXmlParam();
}
