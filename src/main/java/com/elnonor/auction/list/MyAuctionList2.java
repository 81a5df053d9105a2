/*
 * Shows the user's holdings as a vertical list of spaced cards, loaded by posting a holding_query
 * XML request to the trade servlet. The XML from createXmlParam is posted to fillUrl, each reply
 * goes through parseListDataAndFillTotal, and convertItem binds every resulting record to
 * item_my_auction. Both the request and fillPageSize ask for 15 records.
 */
package com.elnonor.auction.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.MyAuctionBean;
import com.elnonor.auction.bean.MyAuctionBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.utils.SpacesItemDecoration;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml;

import java.util.ArrayList;
import java.util.List;

public class MyAuctionList2 extends AbsPullToRefreshRecycleViewXml<MyAuctionBean.RECBean> {
    public MyAuctionList2(BaseAppCompatActivity mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView,true,false,true);

    }

    public MyAuctionList2(BaseAppCompatActivity mContext) {
        super(mContext, true,false,true);

    }


    @Override
    public int fillPageSize() {
        return 15;
    }

    @Override
    public String fillUrl() {
        return "/tradeweb/mobileServlet";
    }

    @Override
    protected String createXmlParam() {
        // Asks for records 1 to 15 sorted on CO_I with ISDESC 0, and these values are fixed, so
        // repeated calls with the same stored ids build the same request. USER_ID falls back to a
        // fixed default id and SESSION_ID to an empty string when nothing is stored.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"holding_query\">\n" +
                "<USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "000000001")+"</USER_ID>\n" +
                "<COMMODITY_ID></COMMODITY_ID>\n" +
                "<SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
                "<STARTNUM>1</STARTNUM>\n" +
                "<RECCNT>15</RECCNT>\n" +
                "<SORTFLD>CO_I</SORTFLD>\n" +
                "<ISDESC>0</ISDESC>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    public List parseListDataAndFillTotal(String json) {
        // The reply's REC field comes either as an array or as a single object. The array bean is
        // tried first. When that parse throws, the single-record bean is parsed instead and its
        // one record is wrapped in the list.
        List list = new ArrayList();
        try {
            list.addAll(GsonUtil.GsonToBean(json, MyAuctionBean.class).getREC());
        }catch (Exception e){
            MyAuctionBeanS infoBean = GsonUtil.GsonToBean(json, MyAuctionBeanS.class);
            MyAuctionBean.RECBean recBeans = infoBean.getREC();
            list.add(recBeans);
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a vertical gap of 10 dp between items, converted to pixels for the device's
        // density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10), 14745));
        return manager;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MyAuctionBean.RECBean item) {
        // Each text view takes a raw string field of the record unchanged, with no formatting.
        helper.setText(R.id.tv_code,item.getCO_I());
        helper.setText(R.id.tv_profit,item.getNP_PF());
        helper.setText(R.id.tv_current_volume,item.getBU_H());
        helper.setText(R.id.tv_can_buy,item.getS_V_H());
        helper.setText(R.id.tv_average,item.getBU_A());
        helper.setText(R.id.tv_value,item.getGO_Q());
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_my_auction;
    }
}
