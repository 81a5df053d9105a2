/*
 * Shows the take-goods records for a date range and an order status. initView seeds both dates
 * with the current time, builds a TakeGoodsRecordList for that range, adds its view to the page
 * and prepares the status picker. Tapping the start, end or status row opens a picker, and its
 * callback writes the choice into a text view and into startTime, endTime or status; nothing
 * reloads at that point. Only the 查询 menu action passes the three stored values to refreshMy.
 * initStatus must run before any tap on the status row, because onClick shows pvOptions directly.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.list.TakeGoodsRecordList;
import com.elnonor.auction.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提货记录
 */
@Route(path = "/auction/TakeGoodsRecordActivity")
public class TakeGoodsRecordActivity extends BaseAppCompatActivity {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Picker labels; an entry's position in this list is what findStatus turns into the status
     * code.
     */
    private List<String> options1Items;
    private OptionsPickerView pvOptions; //选择器

    TakeGoodsRecordList repealOrderList;

    //选择器
    TimePickerView pvTime;

    /**
     * Both bounds start as the same moment, formatted by DateUtil, and the list is first built
     * with these values.
     */
    private String startTime = DateUtil.stampToDate("" + new Date().getTime());
    private String endTime = DateUtil.stampToDate("" + new Date().getTime());

    /**
     * Stays empty until a status is picked; after that it holds the number from findStatus as
     * text.
     */
    private String status = "";// 订单状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_goods_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("提货记录");
        tv_start.setText(startTime);
        tv_end.setText(endTime);

        repealOrderList = new TakeGoodsRecordList(this,startTime,endTime);
        repealOrderList.refresh(true);
        ll_main.addView(repealOrderList.getRootView());

        setMenu("查询");
        initStatus();
    }

    @Override
    public void setMenuOnClickListener() {
        super.setMenuOnClickListener();
        // Queries with whatever the pickers last stored, so a changed date or status has no effect
        // until this runs.
        repealOrderList.refreshMy(startTime,endTime,status);
    }

    @OnClick({R.id.ll_start, R.id.ll_end, R.id.ll_status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start:// 开始时间
                showPvTime(1);
                break;
            case R.id.ll_end:// 结束时间
                showPvTime(2);
                break;
            case R.id.ll_status:// 订单状态
                pvOptions.show();
                break;
        }
    }

    /**
     * type 1 writes the start date and any other value writes the end date; a new picker is built
     * on every tap and replaces pvTime.
     */
    private void showPvTime(final int type) {

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtil.format(date);
                if (type == 1) {
                    tv_start.setText(time);
                    tv_start.setTextColor(getResources().getColor(R.color.black333));
                    startTime = time;
                } else {
                    tv_end.setText(time);
                    tv_end.setTextColor(getResources().getColor(R.color.black333));
                    endTime = time;
                }
            }
        }).build();
        pvTime.show();
    }


    private void initStatus() {
        options1Items = new ArrayList<>();
        options1Items.add("全部");
        options1Items.add("注册");
        options1Items.add("注销");
        options1Items.add("打印");
        options1Items.add("已过户");
        options1Items.add("申请配送");
        options1Items.add("已收货");
        options1Items.add("已过期");
        // Only the first column is used, so options1 is the list index of the chosen label.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String status = options1Items.get(options1);
                tv_status.setText("" + status);
                // Example: picking 打印 at index 3 makes findStatus return 2, so status becomes "2";
                // picking 全部 makes it "-1".
                TakeGoodsRecordActivity.this.status = "" + findStatus(status);

            }
        })
                .build();
        pvOptions.setPicker(options1Items);

    }

    // "全部" 返回 -1，其余按列表顺序从 0 开始
    private int findStatus(String status) {
        // The loop starts at 1, so 全部 never matches and falls through to -1; an unknown label also
        // yields -1.
        for (int i = 1; i < options1Items.size(); i++) {
            if (status.equals(options1Items.get(i))) {
                return i-1;
            }
        }
        return -1;
    }
}
