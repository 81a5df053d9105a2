/*
 * Lists the user's orders from a my_order_query XML request. Rows with status 1 or 2 get a cancel
 * button, and its clicks go to the adapter's child-click listener. Order records carry only a
 * commodity code, so every parsed page also fires a querycommodity request. When that reply
 * arrives, fillNameAndPrice walks the adapter's current rows, findByPID copies each commodity name
 * onto rows whose code matches, and the list is redrawn. Names therefore appear after the rows do,
 * and only rows already held by the adapter when the reply arrives receive them.
 */
package com.elnonor.auction.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.ProductInfoBean;
import com.elnonor.auction.bean.ProductInfoBeanS;
import com.elnonor.auction.bean.RepealBean;
import com.elnonor.auction.bean.RepealBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class RepealOrderList extends AbsPullToRefreshRecycleViewXml<RepealBeanS.RECBean> {
    public RepealOrderList(BaseAppCompatActivity mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView, false, false,true);

    }

    public RepealOrderList(BaseAppCompatActivity mContext) {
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
    public List parseListDataAndFillTotal(String json) {
        // As in the other XML lists, REC arrives either as an array or as a single object, and the
        // single-object bean is the fallback when the array parse throws.
        List list = new ArrayList();
        try {
            list.addAll(GsonUtil.GsonToBean(json, RepealBean.class).getREC());
        }catch (Exception e){
            RepealBeanS infoBean = GsonUtil.GsonToBean(json, RepealBeanS.class);
            RepealBeanS.RECBean recBeans = infoBean.getREC();
            list.add(recBeans);
            e.printStackTrace();
        }
        // Passing an empty code leaves COMMODITY_ID blank in the commodity query. The reply is
        // handled in its callback, normally after this method has returned its list.
        getProductInfo("");
        return list;
    }

    /**
     * 产品名称
     */
    private void getProductInfo(String STARTDATE) {
        RequestUtils.postXml(createXmlParamPInfo(STARTDATE), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String err) {
                    }

                    @Override
                    protected void onSuccessResultList(String json) {
                        // Uses the same array-or-single-object fallback as the order parse, here
                        // applied to commodity records.
                        List list = new ArrayList();
                        try {
                            list.addAll(GsonUtil.GsonToBean(json, ProductInfoBean.class).getREC());
                        }catch (Exception e){
                            ProductInfoBeanS infoBean = GsonUtil.GsonToBean(json, ProductInfoBeanS.class);
                            ProductInfoBeanS.RECBean recBeans = infoBean.getREC();
                            list.add(recBeans);
                            e.printStackTrace();
                        }
                        fillNameAndPrice(list);
                    }

                    @Override
                    protected void onCallBackError(Throwable throwable) {
                    }
                });
    }

    /**
     * 按商品代码给列表项填充名称
     */
    private void fillNameAndPrice(List<ProductInfoBeanS.RECBean> data) {
        // Works on the adapter's live data list, so names are written onto the very objects being
        // shown. notifyDataSetChanged then redraws every row, since any of them may have changed.
        List<RepealBeanS.RECBean> myList = adapter.getData();
        for (ProductInfoBeanS.RECBean recBean : data) {
            findByPID(recBean,myList);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 按商品代码给列表项填充名称
     */
    private void findByPID(ProductInfoBeanS.RECBean bean,List<RepealBeanS.RECBean> data) {
        // A row matches when its CO_I equals "99" followed by the commodity code; for example,
        // commodity "1001" names rows with CO_I "991001". Every row is scanned for each commodity,
        // so a code shared by several rows names all of them.
        for (RepealBeanS.RECBean recBean : data) {
            if (("99"+bean.getCO_I()).equals(recBean.getCO_I())){
                recBean.setName(bean.getCO_N());
            }
        }
    }
    /**
     * 请求数据XML组串
     */
    private String createXmlParamPInfo(String code) {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"querycommodity\">\n" +
                "<USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "000000001")+"</USER_ID>\n" +
                "<COMMODITY_ID>"+code+"</COMMODITY_ID>\n" +
                "<SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }


    @Override
    protected String createXmlParam() {
        // All filter, paging and sort fields are sent empty. Unlike the commodity query, USER_ID
        // defaults to an empty string here.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"my_order_query\">\n" +
                "        <USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "")+"</USER_ID>\n" +
                "        <TRADER_ID></TRADER_ID>\n" +
                "        <CUSTOMER_ID></CUSTOMER_ID>\n" +
                "        <BUY_SELL></BUY_SELL>\n" +
                "        <ORDER_NO></ORDER_NO>\n" +
                "        <MARKET_ID></MARKET_ID>\n" +
                "        <COMMODITY_ID></COMMODITY_ID>\n" +
                "        <SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
                "        <STARTNUM></STARTNUM>\n" +
                "        <RECCNT></RECCNT>\n" +
                "        <SORTFLD></SORTFLD>\n" +
                "        <ISDESC></ISDESC>\n" +
                "        <UT></UT>\n" +
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, RepealBeanS.RECBean item) {
        try {
            helper.setText(R.id.tv_time,item.getTIME());
            helper.setText(R.id.tv_p_name,item.getName());
            helper.setText(R.id.tv_p_price,item.getPRI());
            helper.setText(R.id.tv_p_num,item.getQTY());
            // SE_F "1" shows 竞买 in red. Any other value, including null, shows 委拍 in green.
            helper.setText(R.id.tv_type,"1".equals(item.getSE_F())?"竞买":"委拍");
            helper.setTextColor(R.id.tv_type,"1".equals(item.getSE_F())?
                    activity.getResources().getColor(R.color.red_common):
                    activity.getResources().getColor(R.color.green_common));
            TextView textView = helper.getView(R.id.tv_destroy);
            String status = item.getSTA();
            // The cancel button is shown only for STA "1" or "2". It must be set back to GONE
            // otherwise, because recycled views keep the visibility of the row they last showed.
            if ("1".equals(status)||"2".equals(status)){
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_destroy);
            // tv_l_num shows QTY minus BAL; for example, QTY "10" and BAL "4" give "6". A
            // non-numeric value throws NumberFormatException, which is caught below after the
            // row's earlier fields are already set.
            helper.setText(R.id.tv_l_num,(Integer.parseInt(item.getQTY())-Integer.parseInt(item.getBAL()))+"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_repeal_order;
    }
}
