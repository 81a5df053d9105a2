/*
 * Drives a paged, pull-to-refresh list. Each constructor stores its flags, then init() inflates or
 * adopts a RecyclerView, builds the adapter from the subclass hooks and, unless first load is off,
 * fires the first request. A swipe-down calls onRefresh and reaching the footer calls
 * onLoadMoreRequested; both end in refresh(), which picks getDataList() or getDataList2() by
 * isPostJson. Each success callback parses the response through the subclass, which must also set
 * totalCount, derives totalPageSize, replaces or appends adapter data, settles the load-more
 * footer and advances page. page, pageSize, totalCount and isRefresh are shared fields that the
 * callbacks read when a response arrives, not when its request starts.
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
import com.elnonor.auction.common.adapter.CommonAdapter;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack;
import com.elnonor.auction.utils.DialogUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbsPullToRefreshRecycleView<T> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    //自定义的但是需要根布局一定要包含一个下面的ID控件
    protected SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;

    protected CommonAdapter adapter;
    /**
     * 1-based number of the next page to fetch; every success increments it, so after a refresh it
     * holds 2.
     */
    protected int page = 1;
    /**
     * Set from fillPageSize() in init() and on each refresh; every success divides totalCount by
     * it, so it must not be 0.
     */
    protected int pageSize = 0;
    /**
     * Never assigned in this class: parseListDataAndFillTotal must set it before returning, or the
     * page math uses the previous value.
     */
    protected int totalCount;           //总条目
    /**
     * Highest page number onLoadMoreRequested will still fetch; recomputed on every success.
     */
    protected int totalPageSize;        //总页数
    protected BaseAppCompatActivity activity;
    /**
     * Handed to the adapter as its backing list in createAdapter().
     */
    protected List<T> dataList = new ArrayList<>();
    /**
     * Read when a response arrives to choose setNewData over addData; it starts false, so the
     * first load from init() appends.
     */
    protected boolean isRefresh = false;
    protected View rootView;

    /**
     * Only applied when this class inflates its own layout; a supplied RecyclerView has no
     * SwipeRefreshLayout to disable.
     */
    protected boolean enableRefresh = true;
    /**
     * When false, nothing is requested until refresh() is called or the user pulls.
     */
    protected boolean enableLoadFirst = true;
    /**
     * Registers the load-more listener in initAdapter(); on the GET paths it also gates
     * disableLoadMoreIfNotFullPage().
     */
    protected boolean enableLoadMore = true;
    /**
     * Selects getDataList2(), whose POST branch sends page and pageSize as a JSON body instead of
     * fillParams().
     */
    protected boolean isPostJson = false;

    public View getRootView() {
        return rootView;
    }

    /**
     * Each constructor assigns its flags before calling init(), because init() reads them at once.
     * init() also calls the abstract hooks, so they run before the subclass constructor body and
     * its field initializers.
     */
    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Only this constructor adopts an external RecyclerView and sets isPostJson; the others
     * inflate the default layout.
     */
    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity, RecyclerView recyclerView, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore, boolean isPostJson) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        this.isPostJson = isPostJson;
        init();
    }

    /**
     * @param enableRefresh 是否允许刷新
     */
    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity, boolean enableRefresh) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        init();
    }

    /**
     * @param enableRefresh 是否允许刷新
     * @param enableLoadFirst 是否允许首次启动时网络请求一次
     */
    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        init();
    }

    /**
     * @param enableRefresh true 1 该控件支持下拉刷新
     * @param enableLoadFirst true 2 初始化的时候获取一次网络数据 如果关了他 其实就是静止mAdapter自适应 但是能够下拉刷新
     * @param enableLoadMore true 3 列表滑到底部时上拉加载更多
     */
    public AbsPullToRefreshRecycleView(BaseAppCompatActivity activity, boolean enableRefresh, boolean enableLoadFirst, boolean enableLoadMore) {
        this.activity = activity;
        this.enableRefresh = enableRefresh;
        this.enableLoadFirst = enableLoadFirst;
        this.enableLoadMore = enableLoadMore;
        init();
    }


    private void init() {
        // Inflated even when a RecyclerView was supplied; in that case the result is replaced
        // below and goes unused.
        rootView = View.inflate(activity, R.layout.public_no_toolbar_recyclerview, null);
        if (recyclerView == null) {
            recyclerView = rootView.findViewById(R.id.rv_public_recyclerview);
            swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.green_1, R.color.red_btn_bg_color, R.color.black999);

            //看看要不要禁用刷新
            if (!enableRefresh) {
                swipeRefresh.setEnabled(false);
            }
        } else {
            // No SwipeRefreshLayout exists on this path, so pull-to-refresh is unavailable and
            // enableRefresh has no effect.
            rootView = recyclerView;
        }
        // The adapter is built before the first request so a response always finds it; pageSize is
        // read after it but still before any request.
        initAdapter();
        pageSize = fillPageSize();

        // This first load runs with isRefresh false, so it appends and neither OnMyRefresh nor
        // OnFillDataFinish fires.
        if (enableLoadFirst) {
            if (!isPostJson) {
                getDataList();
            } else {
                getDataList2();
            }
        }
    }

    /**
     * 发起请求
     */
    private void getDataList2() {
        // The branch is on !isPost(): false sends a GET with fillParams(), true sends the JSON
        // body below.
        if (!isPost()) {
            RequestUtils.get()
                    .url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String stringResponse) {
                            error(stringResponse);
                        }

                        @Override
                        protected void onSuccess(String stringResponse) {
                            List<T> data = parseListDataAndFillTotal(stringResponse);
                            // Ceiling division: totalCount 25 with pageSize 10 gives 2, and the
                            // remainder 5 raises it to 3.
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize = totalPageSize + 1;
                            }
                            // On the GET paths OnMyRefresh fires before the new data is set and
                            // OnFillDataFinish after it.
                            if (isRefresh) {
                                page = 1;
                                if (onMyRefreshListener != null) {
                                    onMyRefreshListener.OnMyRefresh();
                                }
                                // A refresh replaces the whole list; the else branch appends the
                                // page to what is already shown.
                                adapter.setNewData(data);
                                if (onFillDataFinishListener != null) {
                                    onFillDataFinishListener.OnFillDataFinish();
                                }
                            } else {
                                adapter.addData(data);
                            }
                            // An empty result re-applies the empty view, inflating a new one from
                            // fillEmptyView() each time.
                            if (data.size() <= 0) {
                                if (isShowEmptyView()) {
                                    adapter.setEmptyView(fillEmptyView());
                                }
                            }
                            // Compares the server total, not this page's size, with minSize():
                            // totalCount 7 under the default 10 disables load more when the list
                            // doesn't fill the screen, while 25 marks the footer ready for the
                            // next page.
                            if (totalCount < minSize()) {
                                if (enableLoadMore) {
                                    adapter.disableLoadMoreIfNotFullPage();
                                }
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // Incremented after either branch, so a refresh leaves page at 2 and
                            // an append moves it to the next page.
                            page++;
                            refreshViewDone();
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable e) {
                            // Transport failure: the footer is marked failed so the user can
                            // retry, and page stays unchanged.
                            adapter.loadMoreFail();
                            refreshViewDone();
                            activity.showMsg(e);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
                            refreshViewDone();
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        } else {
            // The body is built from page and pageSize at request time; fillParams() is not sent
            // on this path.
            RequestUtils.postJson("{\"pageNumber\":" + page + ",\"pageSize\":" + pageSize + "}", "https://api.example")
                    .url(fillUrl())
                    .build()
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String stringResponse) {
                            error(stringResponse);
                        }

                        @Override
                        protected void onSuccess(String stringResponse) {
                            List<T> data = parseListDataAndFillTotal(stringResponse);
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize = totalPageSize + 1;
                            }

                            // Unlike the GET paths, data is set before OnMyRefresh here and
                            // OnFillDataFinish is not called.
                            if (isRefresh) {
                                page = 1;
                                adapter.setNewData(data);
                                if (onMyRefreshListener != null) {
                                    onMyRefreshListener.OnMyRefresh();
                                }
                            } else {
                                adapter.addData(data);
                            }
                            if (data.size() <= 0) {
                                if (isShowEmptyView()) {
                                    adapter.setEmptyView(fillEmptyView());
                                }
                            }
                            // Not gated on enableLoadMore here, unlike the GET paths.
                            if (totalCount < minSize()) {
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.loadMoreComplete();
                            }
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

                        @Override
                        protected void onStopRefresh() {
                            refreshViewDone();
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        }
    }

    /**
     * Does nothing for a supplied RecyclerView, since swipeRefresh is then null.
     */
    private void refreshViewDone() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 发起请求
     */
    private void getDataList() {
        // Form POST whose success handling matches getDataList2's JSON branch: data is set, then
        // OnMyRefresh, with no OnFillDataFinish.
        if (isPost()) {
            // As on the GET path, paging parameters must come from fillParams().
            RequestUtils.post()
                    .url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String stringResponse) {
                            error(stringResponse);
                        }

                        @Override
                        protected void onSuccess(String stringResponse) {
                            List<T> data = parseListDataAndFillTotal(stringResponse);
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize = totalPageSize + 1;
                            }

                            if (isRefresh) {
                                page = 1;
                                adapter.setNewData(data);
                                if (onMyRefreshListener != null) {
                                    onMyRefreshListener.OnMyRefresh();
                                }
                            } else {
                                adapter.addData(data);
                            }
                            if (data.size() <= 0) {
                                if (isShowEmptyView()) {
                                    adapter.setEmptyView(fillEmptyView());
                                }
                            }
                            if (totalCount < minSize()) {
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                adapter.loadMoreComplete();
                            }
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

                        @Override
                        protected void onStopRefresh() {
                            refreshViewDone();
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        } else {
            // Same request and handling as getDataList2's non-POST branch.
            RequestUtils.get()
                    .url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String stringResponse) {
                            error(stringResponse);
                        }

                        @Override
                        protected void onSuccess(String stringResponse) {
                            List<T> data = parseListDataAndFillTotal(stringResponse);
                            totalPageSize = totalCount / pageSize;
                            if (totalCount % pageSize > 0) {
                                totalPageSize = totalPageSize + 1;
                            }
                            if (isRefresh) {
                                page = 1;
                                if (onMyRefreshListener != null) {
                                    onMyRefreshListener.OnMyRefresh();
                                }
                                adapter.setNewData(data);
                                if (onFillDataFinishListener != null) {
                                    onFillDataFinishListener.OnFillDataFinish();
                                }
                            } else {
                                adapter.addData(data);
                            }
                            if (data.size() <= 0) {
                                if (isShowEmptyView()) {
                                    adapter.setEmptyView(fillEmptyView());
                                }
                            }
                            if (totalCount < minSize()) {
                                if (enableLoadMore) {
                                    adapter.disableLoadMoreIfNotFullPage();
                                }
                            } else {
                                adapter.loadMoreComplete();
                            }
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

                        @Override
                        protected void onStopRefresh() {
                            refreshViewDone();
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        }
    }

    //列表填充完毕后回调
    private OnFillDataFinishListener onFillDataFinishListener;

    public OnFillDataFinishListener getOnFillDataFinishListener() {
        return onFillDataFinishListener;
    }

    public void setOnFillDataFinishListener(OnFillDataFinishListener onFillDataFinishListener) {
        this.onFillDataFinishListener = onFillDataFinishListener;
    }

    /**
     * 列表填充完毕后回调
     */
    public interface OnFillDataFinishListener {
        void OnFillDataFinish();
    }

    public OnMyRefreshListener getOnMyRefreshListener() {
        return onMyRefreshListener;
    }

    public void setOnMyRefreshListener(OnMyRefreshListener onMyRefreshListener) {
        this.onMyRefreshListener = onMyRefreshListener;
    }

    /**
     * Fired on refresh responses of every path: before setNewData on the GET paths, after it on
     * the POST paths.
     */
    private OnMyRefreshListener onMyRefreshListener;


    public interface OnMyRefreshListener {
        void OnMyRefresh();
    }

    /**
     * Used for server-reported errors. Like the other error callback, it marks the load-more
     * footer as failed and clears the refresh spinner and loading dialog.
     */
    private void error(String s) {
        adapter.loadMoreFail();
        // Shows the server's message text, whereas transport failures pass the Throwable to
        // showMsg.
        activity.showToast(s);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        DialogUtils.dismissDialogLoading();
    }

    private void initAdapter() {
        if (swipeRefresh != null) {
            // Skipped for a supplied RecyclerView, which has no swipeRefresh to listen to.
            swipeRefresh.setOnRefreshListener(this);
        }
        adapter = createAdapter();
        adapter.openLoadAnimation(fillAnimationType());
        // BaseQuickAdapter skips the load animation for the first four items.
        adapter.setNotDoAnimationCount(4);
        // fillLayoutManger() also adds the divider decoration as a side effect.
        recyclerView.setLayoutManager(fillLayoutManger());

        if (enableLoadMore) {
            // Binding to recyclerView lets the adapter detect scrolling to its footer and call
            // onLoadMoreRequested.
            adapter.setOnLoadMoreListener(AbsPullToRefreshRecycleView.this, recyclerView);
            adapter.disableLoadMoreIfNotFullPage();
        }
        // Set up front so the empty view shows before the first response arrives.
        if (isShowEmptyView()) {
            adapter.setEmptyView(fillEmptyView());
        }
        // Attached last, after animation, layout manager, load-more and empty view are configured.
        recyclerView.setAdapter(adapter);
    }

    protected boolean isShowEmptyView() {
        return true;
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns a new view on every call; used both at setup and whenever a response is empty.
     */
    protected View fillEmptyView() {
        return View.inflate(activity, R.layout.empty_view_no_data, null);
    }

    /**
     * @return 获取布局
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        // Overriding replaces both the layout manager and the divider, since the decoration is
        // added here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(recyclerView.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider));
        recyclerView.addItemDecoration(itemDecoration);
        return layoutManager;
    }

    /**
     * @return 创建这个适配器
     */
    private CommonAdapter<T> createAdapter() {
        // The anonymous adapter delegates item binding to convertItem() and recycling to
        // onViewRecycledMy().
        return new CommonAdapter<T>(fillItemLayout(), dataList) {
            @Override
            protected void convert(BaseViewHolder helper, T bean) {
                AbsPullToRefreshRecycleView.this.convertItem(helper, bean);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                AbsPullToRefreshRecycleView.this.onViewRecycledMy(holder);
            }
        };
    }

    /**
     * Hook for releasing per-item resources; runs after the adapter's own recycling.
     */
    protected void onViewRecycledMy(BaseViewHolder holder) {

    }

    /**
     * @return 设置动画模型
     */
    protected int fillAnimationType() {
        // Passed to openLoadAnimation(); override to choose another animation type.
        return 3;
    }

    /**
     * @return 最少显示条目
     */
    public int minSize() {
        // Threshold compared with totalCount, not with the page size, in every success handler.
        return 10;
    }

    /**
     * Its meaning depends on isPostJson: in getDataList() true sends a form POST, in
     * getDataList2() true sends a JSON POST; false means GET in both.
     */
    public abstract boolean isPost();

    /**
     * @return 填充 请求参数
     */
    public abstract Map<String, String> fillParams();

    /**
     * @return 填充 url
     */
    public abstract String fillUrl();

    /**
     * @return 填充条目的布局
     */
    protected abstract int fillItemLayout();

    /**
     * 绑定数据
     */
    protected abstract void convertItem(BaseViewHolder baseViewHolder, T data);

    /**
     * 解析数据集合并且需要顺便填充总条目数
     */
    public abstract List<T> parseListDataAndFillTotal(String stringResponse);

    /**
     * Must return a positive value; read in init() and on every refresh.
     */
    public abstract int fillPageSize();

    @Override
    public void onLoadMoreRequested() {
        // page is the next page to fetch, so with totalPageSize 3, page 4 means all three pages
        // are loaded and the end footer is shown instead.
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
        } else {
            // Append request for the current page value, keeping the existing items.
            refresh(false);
        }
    }

    @Override
    public void onRefresh() {
        // Called by SwipeRefreshLayout on the pull gesture.
        refresh(true);
    }

    /**
     * true restarts from page 1 with a fresh fillPageSize() and replaces the list; false fetches
     * the current page and appends. isRefresh is read when the response arrives, so a call made
     * while another request is in flight changes how that earlier response is applied.
     */
    public void refresh(boolean refresh) {
        this.isRefresh = refresh;
        if (refresh) {
            page = 1;
            pageSize = fillPageSize();
        }
        if (!isPostJson) {
            getDataList();
        } else {
            getDataList2();
        }
    }
}
