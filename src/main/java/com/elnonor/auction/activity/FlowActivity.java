/*
 * Screen that lets the user choose a start and end time and loads a FlowList for that range.
 * initView puts the current time in both labels, adds the list's root view to ll_main and calls
 * checkUser. When the base class reports success through checkUserSuccess, the list is refreshed
 * with the current startTime and endTime. Tapping either label opens a time picker that overwrites
 * one bound, and the confirm button calls checkUser again so the list reloads with the edited
 * range.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.list.FlowList;
import com.elnonor.auction.utils.DateUtil;

import java.util.Date;

@Route(path = "/auction/FlowActivity")
public class FlowActivity extends BaseAppCompatActivity {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    TimePickerView pvTime;
    /**
     * Both bounds start as the same instant, the moment the activity object is built, turned into
     * text by DateUtil.stampToDate from the millisecond timestamp passed as a string.
     */
    private String startTime = DateUtil.stampToDate(new Date().getTime() + "");
    private String endTime = DateUtil.stampToDate(new Date().getTime() + "");
    /**
     * Created in initView before checkUser is called, because checkUserSuccess calls refreshMy on
     * it.
     */
    FlowList repealOrderList;

    @Override
    protected void initView() {
        setTitle("流水查询");
        tv_start.setText(startTime);
        tv_end.setText(endTime);
        // The list gets the initial range here, and each later query passes the range again
        // through refreshMy.
        repealOrderList = new FlowList(this, startTime, endTime);
        ll_main.addView(repealOrderList.getRootView());
        checkUser();
    }

    @Override
    protected void checkUserSuccess() {
        super.checkUserSuccess();
        repealOrderList.refreshMy(startTime, endTime);
    }

    @OnClick({R.id.bt_confirm, R.id.ll_start, R.id.ll_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                showPvTime(1);
                break;
            case R.id.ll_end:
                showPvTime(2);
                break;
            case R.id.bt_confirm:
                //流水查询
                checkUser();
                break;

        }
    }

    /**
     * type 1 edits the start bound and any other value edits the end bound; the only callers pass
     * 1 or 2. A fresh picker is built on every call and replaces pvTime.
     */
    private void showPvTime(final int type) {

        pvTime = new TimePickerBuilder(FlowActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The two bounds are set independently, so nothing stops start from being later
                // than end.
                String text = DateUtil.format(date);
                if (type == 1) {
                    tv_start.setText(text);
                    tv_start.setTextColor(getResources().getColor(R.color.black333));
                    startTime = text;
                } else {
                    tv_end.setText(text);
                    tv_end.setTextColor(getResources().getColor(R.color.black333));
                    endTime = text;
                }
            }
        }).build();
        pvTime.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_layout;
    }

    @Override
    protected void initData() {

    }
}
