/*
 * Lists the user's delivery bills from a billList XML request to a bill servlet, filtered by date
 * range and bill status, and lets the user cancel a bill. refreshMy stores new filter values and
 * reloads. createXmlParam reads those fields, so a filter applies to every later request until it
 * is changed. Each row's cancel button opens a confirmation dialog. On confirm, destroy posts a
 * billCancel request to the same base URL and path, and the list reloads when the server reports
 * success.
 */
package com.elnonor.auction.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.bean.GoodsRecordBean;
import com.elnonor.auction.bean.GoodsRecordBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.AlertUtils;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.utils.SpacesItemDecoration;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class TakeGoodsRecordList extends AbsPullToRefreshRecycleViewXml<GoodsRecordBeanS.RECBean> {
    public TakeGoodsRecordList(BaseAppCompatActivity mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView, false, false,true);

    }

    /**
     * Field initialisers run before this body, so the given dates replace the empty defaults.
     * status stays empty, so B_S is sent blank.
     */
    public TakeGoodsRecordList(BaseAppCompatActivity mContext,String startTime,String endTime) {
        super(mContext, false,false,true,false,true);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * destroy also posts to this base URL and to fillUrl, so cancel requests share the list's
     * endpoint.
     */
    @Override
    protected String fillBaseUrl() {
        return "http://203.0.113.10:16928";
    }

    @Override
    public int fillPageSize() {
        return 15;
    }

    @Override
    public String fillUrl() {
        return "/tradeweb/mobileBillServlet";
    }

    private String startTime="";
    private String endTime="";
    /**
     * Holds a B_S code as text; the value "-1" is sent as an empty B_S.
     */
    private String status = "";
    /**
     * Builds the query from the current filter fields at request time. For example, status "-1"
     * gives an empty B_S element and status "3" gives 3 inside it.
     */
    @Override
    protected String createXmlParam() {
        //<B_S> 0:注册； 1：注销，2：打印，3：已过户，4：申请配送，5：已收货，6：已过期</B_S>
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                " <MEBS_MOBILE>\n" +
                "  <REQ name=\"billList\">\n" +
                "<U>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "")+"</U>\n" +
                "<B_I></B_I>\n" +
                "<STARTDATE>"+startTime+"</STARTDATE>\n" +
                "<ENDDATE>"+endTime+"</ENDDATE>\n" +
                "<B_S>"+("-1".equals(status)?"":status)+"</B_S>\n" +
                "<S_I>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</S_I>\n" +
                "  </REQ>\n" +
                " </MEBS_MOBILE>";
    }

    @Override
    public List parseListDataAndFillTotal(String json) {
        // REC arrives either as an array or as a single object, and the single-object bean is the
        // fallback when the array parse throws.
        List list = new ArrayList();
        try {
            list.addAll(GsonUtil.GsonToBean(json, GoodsRecordBean.class).getREC());
        }catch (Exception e){
            GoodsRecordBeanS infoBean = GsonUtil.GsonToBean(json, GoodsRecordBeanS.class);
            GoodsRecordBeanS.RECBean recBeans = infoBean.getREC();
            list.add(recBeans);
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_goods_record;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, GoodsRecordBeanS.RECBean item) {
        try {
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_destroy = helper.getView(R.id.tv_destroy);
            // Both views are reset to visible first because rows are recycled. Without this reset,
            // a view that once showed status "1" would keep its cancel button hidden for every
            // later bill bound to it.
            tv_status.setVisibility(View.VISIBLE);
            tv_destroy.setVisibility(View.VISIBLE);
            // Only status "1" hides the cancel button. A code outside 0 to 6 leaves the status
            // text as it was set before. A null B_S throws in the switch and is caught below,
            // which skips the rest of the row.
            switch (item.getB_S()){
                case "0":
                    tv_status.setText("注册");
                    break;
                case "1":
                    tv_status.setText("注销");
                    tv_destroy.setVisibility(View.GONE);
                    break;
                case "2":
                    tv_status.setText("打印");
                    break;
                case "3":
                    tv_status.setText("已过户");
                    break;
                case "4":
                    tv_status.setText("申请配送");
                    break;
                case "5":
                    tv_status.setText("已收货");
                    break;
                case "6":
                    tv_status.setText("已过期");
                    break;
            }
            helper.setText(R.id.tv_sn,"订单号："+item.getB_I());
            helper.setText(R.id.tv_name,item.getC_N());
            helper.setText(R.id.tv_code,item.getC_I());
            helper.setText(R.id.tv_warehouse,item.getW_N());
            helper.setText(R.id.tv_p_price,item.getD_Q());
            helper.setText(R.id.tv_p_num,item.getR_Q());
            helper.setText(R.id.tv_time1,"注册日期："+item.getD_R());
            helper.setText(R.id.tv_time2,"提货日期："+item.getD_D());
            // The listener is replaced on every bind and captures this row's item, so the dialog
            // cancels the bill number of the row currently shown.
            helper.getView(R.id.tv_destroy).setOnClickListener(view -> {
                AlertUtils.dialog(activity, "温馨提示", "确定撤销吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        destroy(item.getB_I());
                    }
                });
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 撤销
     */
    final void destroy(String code){
        // Sends a billCancel request through the list's base URL and servlet path, and the
        // subscription ends when the activity is destroyed.
        RequestUtils.postXml(createXmlParamDes(code), fillBaseUrl())
                .url(fillUrl())
                .build()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onSuccessResult(String json) {
                        super.onSuccessResult(json);
                        CommonXmlBackBean infoBean = GsonUtil.GsonToBean(json, CommonXmlBackBean.class);
                        String message = infoBean.getMESSAGE();
                        // RETCODE "0" counts as success: a toast is shown and refresh(true)
                        // reloads the list. Any other code shows the server's MESSAGE instead.
                        if ("0".equals(infoBean.getRETCODE())){
                            activity.showToast("操作成功");
                            refresh(true);
                        }else activity.showToast(message);
                    }

                    @Override
                    protected void onCallBackError(Throwable throwable) {
                    }

                    @Override
                    protected void onError(String err) {
                    }
                });
    }

    /**
     * 请求数据(撤销)
     */
    private String createXmlParamDes(String code) {
        // The bill number goes into B_I unchanged, between the user id and the session id.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"billCancel\">\n" +
                "<U>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "")+"</U>\n" +
                "<B_I>"+code+"</B_I>\n" +
                "<S_I>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</S_I>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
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

    /**
     * Sets all three filters together before reloading, because createXmlParam reads them when the
     * request is built. Passing "-1" as status sends no B_S value.
     */
    public void refreshMy(String startTime,String endTime,String status){
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        refresh(true);
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }
}
