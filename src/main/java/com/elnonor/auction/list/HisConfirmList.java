/*
 * Lists the user's auction trade records and fills in each row's commodity name from a second
 * request. The base list sends the querytrade XML from createXmlParam to fillUrl, and
 * parseListDataAndFillTotal parses the reply and starts getProductInfo. That request's callback
 * later writes names into the records the adapter holds and redraws all rows. Because the lookup
 * is asynchronous, names appear only after the second reply arrives. convertItem also works out
 * each row's total amount from price times quantity.
 */
package com.elnonor.auction.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.HisTradeBean;
import com.elnonor.auction.bean.HisTradeBeanS;
import com.elnonor.auction.bean.ProductInfoBean;
import com.elnonor.auction.bean.ProductInfoBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.MoneyUtils;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.utils.SpacesItemDecoration;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 竞拍记录
 */

public class HisConfirmList extends AbsPullToRefreshRecycleViewXml<HisTradeBeanS.RECBean> {




    public HisConfirmList(BaseAppCompatActivity activity, RecyclerView recyclerView) {
        super(activity, recyclerView, false, false,  true);
    }

    public HisConfirmList(BaseAppCompatActivity activity) {
        super(activity, true, false,  true);
    }

    @Override
    protected String createXmlParam() {
        // The request has no paging field and always sends LAST_TRADE_ID empty. User and session
        // ids are read from SharedPreferences on each call, defaulting to empty.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"querytrade\">\n" +
                "<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","") +"</USER_ID>\n" +
                "<LAST_TRADE_ID></LAST_TRADE_ID>\n" +
                "<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    public List parseListDataAndFillTotal(String listData) {
        List<HisTradeBeanS.RECBean> recBeans = new ArrayList<>();
        try {
            // Parses the list form first. If that throws, it parses the single-record form and
            // adds its one record.
            HisTradeBean recBean = GsonUtil.GsonToBean(listData, HisTradeBean.class);
            recBeans.addAll(recBean.getREC());
        } catch (Exception e) {
            HisTradeBeanS recBean = GsonUtil.GsonToBean(listData, HisTradeBeanS.class);
            recBeans.add(recBean.getREC());
            e.printStackTrace();
        }
        // This runs before the parsed list is returned, so the base class may not yet have put
        // these records in the adapter. fillNameAndPrice later works on adapter.getData(), not on
        // recBeans.
        getProductInfo("");//填充PName
        return recBeans;
    }

    private void getProductInfo(String id) {
        // Posts the querycommodity XML to the same servlet path the list uses, and is disposed
        // when the activity reaches DESTROY. Both error callbacks do nothing, so rows keep
        // whatever names they already had.
        RequestUtils.postXml(createXmlParamPInfo(id), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onSuccessResultList(String listData) {
                        List<ProductInfoBeanS.RECBean> recBeans = new ArrayList<>();
                        try {
                            ProductInfoBean productInfoBean = GsonUtil.GsonToBean(listData, ProductInfoBean.class);
                            recBeans.addAll(productInfoBean.getREC());
                        } catch (Exception e) {
                            ProductInfoBeanS productInfoBeanS = GsonUtil.GsonToBean(listData, ProductInfoBeanS.class);
                            recBeans.add(productInfoBeanS.getREC());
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
     * Every product record is checked against every row, and then a single notifyDataSetChanged
     * redraws all rows, so the work grows with products times rows.
     */
    private void fillNameAndPrice(List<ProductInfoBeanS.RECBean> recBeans) {
        List<HisTradeBeanS.RECBean> data = adapter.getData();
        for (ProductInfoBeanS.RECBean recBean : recBeans) {
            findByPID(recBean,data);
        }
        adapter.notifyDataSetChanged();
    }

    private void findByPID(ProductInfoBeanS.RECBean recBean, List<HisTradeBeanS.RECBean> data) {
        for (HisTradeBeanS.RECBean datum : data) {
            // Product ids are compared with the prefix 99 added, so a product CO_I of 1001 names
            // rows whose CO_I is 991001. The loop does not stop at a match, so every matching row
            // is updated.
            if (("99"+recBean.getCO_I()).equals(datum.getCO_I())) {
                datum.setName(recBean.getCO_N());
            }
        }
    }

    /**
     * getProductInfo passes an empty productId. Unlike createXmlParam, USER_ID here falls back to
     * 000000000 rather than to empty.
     */
    private String createXmlParamPInfo(String productId) {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"querycommodity\">\n" +
                "<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","000000000") +"</USER_ID>\n" +
                "<COMMODITY_ID>"+productId+"</COMMODITY_ID>\n" +
                "<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, HisTradeBeanS.RECBean item) {
        try {
            helper.setText(R.id.tv_sn,"编号："+item.getOR_N());
            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_code,item.getCO_I());
            // An SE_F of 1 shows the bidding direction; any other value, null included, shows the
            // consigning direction.
            helper.setText(R.id.tv_direct,"1".equals(item.getSE_F())?"方向：竞买":"方向：委拍");
            helper.setText(R.id.tv_p_price,item.getPR());
            helper.setText(R.id.tv_p_num,item.getQTY());
            helper.setText(R.id.tv_time,"拍卖时间："+item.getTI());
            // Amount is price times quantity, for example PR 12.5 and QTY 4 give 50.0. It is
            // passed to MoneyUtils as a BigDecimal built from the text 50.0. A price or quantity
            // that is not numeric throws to the outer catch, and tv_p_money is not set for that
            // row.
            double price = Double.parseDouble(item.getPR());
            int num = Integer.parseInt(item.getQTY());
            double money = price * num;
            try {
                helper.setText(R.id.tv_p_money, MoneyUtils.format(new BigDecimal(money + "")));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 10dp vertical spacing decoration each time a layout manager is built, like the
        // other lists.
        recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10), 6553));
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_his_confirm;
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
