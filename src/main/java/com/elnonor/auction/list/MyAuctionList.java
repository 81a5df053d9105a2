/*
 * Lists the user's commodity holdings and adds each holding's name and latest price from a
 * market-data request. createXmlParam builds the holding_query XML for the base list's request.
 * parseListDataAndFillTotal parses the reply and starts getProductHQ, whose callback matches
 * commodity records to the adapter's rows by CO_I and redraws them. Because that reply arrives
 * later, rows are first bound without a name and bound again once notifyDataSetChanged runs.
 * convertItem also colours the profit figure by its sign.
 */
package com.elnonor.auction.list;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.MyAuctionBean;
import com.elnonor.auction.bean.MyAuctionBeanS;
import com.elnonor.auction.bean.ProductHQBean;
import com.elnonor.auction.bean.ProductHQBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.utils.SpacesItemDecoration;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class MyAuctionList extends AbsPullToRefreshRecycleViewXml<MyAuctionBean.RECBean> {


    public MyAuctionList(BaseAppCompatActivity activity, RecyclerView recyclerView) {
        super(activity, recyclerView, false, false,  true);
    }

    /**
     * isAutoRefresh is passed to the base class unchanged.
     */
    public MyAuctionList(BaseAppCompatActivity activity, boolean isAutoRefresh) {
        super(activity, isAutoRefresh, false,  true);
    }

    @Override
    protected String createXmlParam() {
        // Always asks for 15 rows starting at record 1, sorted on CO_I with ISDESC 0. These values
        // are fixed, so every call requests the same window; fillPageSize also returns 15.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"holding_query\">\n" +
                "<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","000000000") +"</USER_ID>\n" +
                "<COMMODITY_ID></COMMODITY_ID>\n" +
                "<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n" +
                "<STARTNUM>1</STARTNUM>\n" +
                "<RECCNT>15</RECCNT>\n" +
                "<SORTFLD>CO_I</SORTFLD>\n" +
                "<ISDESC>0</ISDESC>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    public List parseListDataAndFillTotal(String listData) {
        List<MyAuctionBean.RECBean> recBeans = new ArrayList<>();
        try {
            // Parses the list form first and, if that throws, parses the single-record form and
            // adds its one record.
            MyAuctionBean recBean = GsonUtil.GsonToBean(listData, MyAuctionBean.class);
            recBeans.addAll(recBean.getREC());
        } catch (Exception e) {
            MyAuctionBeanS recBean = GsonUtil.GsonToBean(listData, MyAuctionBeanS.class);
            recBeans.add(recBean.getREC());
            e.printStackTrace();
        }
        // Starts before recBeans reaches the adapter; the callback later works on
        // adapter.getData(), so only rows present when the reply arrives get names.
        getProductHQ();
        return recBeans;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MyAuctionBean.RECBean item) {
        helper.setText(R.id.tv_code, item.getCO_I());
        helper.setText(R.id.tv_profit, item.getNP_PF());
        helper.setText(R.id.tv_current_volume, item.getBU_H());
        helper.setText(R.id.tv_can_buy, item.getIS_SE());
        helper.setText(R.id.tv_average, item.getBU_A());
        TextView tv = helper.getView(R.id.tv_profit);
        try {
            // Profit above zero is shown in red, and zero or negative in green. A NP_PF that is
            // null or not numeric throws before any colour is set, so the view keeps its current
            // colour.
            if (Double.parseDouble(item.getNP_PF()) > 0) {
                tv.setTextColor(activity.getResources().getColor(R.color.red_common));
            } else {
                tv.setTextColor(activity.getResources().getColor(R.color.green_common));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // a recycled row must not keep another holding's name
        helper.setText(R.id.tv_name, item.getpName());
        helper.setText(R.id.tv_value,item.getMV());

    }
    /**
     * 获取最新价
     */
    private void getProductHQ() {
        // Requests market data with no COMMODITY_ID filter and is disposed when the activity
        // reaches DESTROY. Both error callbacks do nothing, so on failure rows keep the names they
        // had.
        RequestUtils.postXml(createXmlParamHQ(), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {


                    @Override
                    protected void onSuccessResult(String listData) {
                        super.onSuccessResult(listData);
                    }

                    @Override
                    protected void onSuccessResultList(String listData) {
                        super.onSuccessResultList(listData);
                        List<ProductHQBeanS.RECBean> recBeans = new ArrayList<>();
                        try {
                            ProductHQBean productHQBean = GsonUtil.GsonToBean(listData, ProductHQBean.class);
                            recBeans.addAll(productHQBean.getREC());
                        } catch (Exception e) {
                            ProductHQBeanS productHQBeanS = GsonUtil.GsonToBean(listData, ProductHQBeanS.class);
                            recBeans.add(productHQBeanS.getREC());
                            e.printStackTrace();
                        }
                        fillNameAndPrice(recBeans);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {

                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }

    /**
     * Updates matching rows in place, then redraws every row once.
     */
    private void fillNameAndPrice(List<ProductHQBeanS.RECBean> recBeans) {
        List<MyAuctionBean.RECBean> data = adapter.getData();
        for (ProductHQBeanS.RECBean datum : recBeans) {
            findByPID(datum,data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches on exact CO_I and stops at the first row with that code, so when two holdings share
     * a code only the earlier one gets the name and price.
     */
    private void findByPID(ProductHQBeanS.RECBean recBean, List<MyAuctionBean.RECBean> data) {
        for (MyAuctionBean.RECBean datum : data) {
            if (recBean.getCO_I().equals(datum.getCO_I())) {
                datum.setpName(recBean.getCO_N());
                // The latest price is stored on the row; convertItem binds MV to tv_value, not
                // this price.
                datum.setPrice(recBean.getLAST());
                break;
            }
        }
    }

    /**
     * Builds a querycommodity request for a single commodity id, with USER_ID falling back to
     * 000000000.
     */
    private String createXmlParamW(String productId) {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"querycommodity\">\n" +
                "<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","000000000") +"</USER_ID>\n" +
                "<COMMODITY_ID>"+productId+"</COMMODITY_ID>\n" +
                "<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    /**
     * Carries only the user and session ids, so the reply covers whatever commodities the server
     * returns for that user.
     */
    private String createXmlParamHQ() {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"commodity_data_query\">\n" +
                "<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","000000000") +"</USER_ID>\n" +
                "<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        // With refresh enabled, the list builds its own vertical manager and adds a 10dp spacing
        // decoration on each call; otherwise the base class supplies the layout manager.
        if (enableRefresh) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10), 14745));
            return layoutManager;
        }
        return super.fillLayoutManger();
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_my_auction;
    }

    @Override
    public String fillUrl() {
        return "/tradeweb/mobileServlet";
    }

    @Override
    public int fillPageSize() {
        return 15;
    }


    @Override
    protected int fillAnimationType() {
        return 1;
    }
}
