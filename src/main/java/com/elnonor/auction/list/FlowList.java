/*
 * Shows the user's fund records between two dates as a pull-to-refresh list. The base list class
 * sends the XML from createXmlParam to fillBaseUrl plus fillUrl and hands the reply text to
 * parseListDataAndFillTotal. convertItem then turns each record's status and type codes into
 * Chinese labels. The date range lives in two fields, set by the second constructor or by
 * refreshMy, and createXmlParam reads them each time a request is built.
 */
package com.elnonor.auction.list;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.FlowBean;
import com.elnonor.auction.bean.FlowBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.utils.SpacesItemDecoration;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml;

import java.util.ArrayList;
import java.util.List;

public class FlowList extends AbsPullToRefreshRecycleViewXml<FlowBeanS.RECBean> {


    /**
     * Start and end of the range; they are written into START_DATE and END_DATE as-is, with no
     * format check here.
     */
    private String startTime;
    private String endTime;

    /**
     * Uses a RecyclerView passed in by the caller and leaves both dates null, which Java string
     * concatenation writes as the text null until refreshMy sets them.
     */
    public FlowList(BaseAppCompatActivity activity, RecyclerView recyclerView) {
        super(activity, recyclerView, false, false, true);
    }

    public FlowList(BaseAppCompatActivity activity, String startTime, String endTime) {
        super(activity, true, false,  true);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected String createXmlParam() {
        // USER_ID and SESSION_ID are read from SharedPreferences on every call and default to
        // empty, so a new login takes effect on the next request without rebuilding the list.
        return "<?xml version=\"1.0\" encoding = \"GBK\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"funds_records\">\n" +
                "<U>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","") +"</U>\n" +
                "<START_DATE>" +startTime+ "</START_DATE>\n" +
                "<END_DATE>" +endTime+ "</END_DATE>\n" +
                "<S_I>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</S_I>\n" +
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }

    @Override
    public List parseListDataAndFillTotal(String listData) {
        List<FlowBeanS.RECBean> recBeans = new ArrayList<>();
        try {
            // If parsing as the list form throws, the same text is parsed again as the
            // single-record form and its one record is added, so a reply with a single record
            // still gives a one-element list.
            FlowBean recBean = GsonUtil.GsonToBean(listData, FlowBean.class);
            recBeans.addAll(recBean.getREC());
            return recBeans;
        } catch (Exception e) {
            FlowBeanS recBean = GsonUtil.GsonToBean(listData, FlowBeanS.class);
            recBeans.add(recBean.getREC());
            e.printStackTrace();
        }
        return recBeans;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, FlowBeanS.RECBean item) {
        try {
            TextView textView = helper.getView(R.id.tv_status);
            // Codes 3 and 13 share the pending-review label, and any unlisted code clears the text
            // so a reused row shows no earlier status. A null ST throws in the switch, and the
            // outer catch then skips the rest of the row.
            switch (item.getST()) {
                case "0":
                    textView.setText("成功");
                    break;
                case "1":
                    textView.setText("失败");
                    break;
                case "2":
                    textView.setText("处理中");
                    break;
                case "3":
                    textView.setText("待审核");
                    break;
                case "4":
                    textView.setText("待二次审核");
                    break;
                case "5":
                    textView.setText("银行返回空");
                    break;
                case "6":
                    textView.setText("银行返回错误");
                    break;
                case "13":
                    textView.setText("待审核");
                    break;
                default:
                    textView.setText("");
                    break;
            }
            helper.setText(R.id.tv_sn, "流水号："+item.getR_NU());
            helper.setText(R.id.tv_time,item.getDA());
            helper.setText(R.id.tv_p_money,item.getMO());
            // C_T selects the transaction-type label; any value other than 0 to 4, null included,
            // falls through to the last label.
            String c_t = item.getC_T();
            if ("0".equals(c_t)) {
                helper.setText(R.id.tv_p_num,"入金");
            } else if ("1".equals(c_t)) {
                helper.setText(R.id.tv_p_num,"出金");
            } else if ("2".equals(c_t)) {
                helper.setText(R.id.tv_p_num,"出入金手续费");
            } else if ("3".equals(c_t)) {
                helper.setText(R.id.tv_p_num,"其他资金划转");
            } else if ("4".equals(c_t)) {
                helper.setText(R.id.tv_p_num,"入金冲正");
            } else {
                helper.setText(R.id.tv_p_num,"出金冲正");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 10dp vertical spacing decoration each time a layout manager is built; the third
        // argument is passed through unchanged.
        recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10), 14745));
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_flow;
    }

    @Override
    public String fillUrl() {
        return "/money/communicateServlet";
    }

    @Override
    protected String fillBaseUrl() {
        return "http://203.0.113.10:16928";
    }

    @Override
    public int fillPageSize() {
        return 15;
    }

    /**
     * Pull-to-refresh only re-checks the user through the activity and hides the spinner; it does
     * not reload the records, which refreshMy does.
     */
    @Override
    public void onRefresh() {
        activity.checkUser();
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The new range must be stored before refresh runs, because createXmlParam reads these fields
     * when refresh builds the request.
     */
    public void refreshMy(String startTime,String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        refresh(true);
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }
}
