/*
 * Sets the title, creates a HisConfirmList, calls refresh(true) on it, and appends the list's root
 * view to the ll_main container of common_layout.
 */
package com.elnonor.auction.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.list.HisConfirmList;

@Route(path = "/auction/AuctionRecordActivityLuoZui")
public class AuctionRecordActivityLuoZui extends BaseAppCompatActivity {
    /**
     * Created in initView and referenced nowhere else in this class.
     */
    HisConfirmList repealOrderList;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @Override
    protected void initView() {
        setTitle("\u5386\u53f2\u843d\u7f12");
        repealOrderList = new HisConfirmList(this);
        repealOrderList.refresh(true);
        ll_main.addView(repealOrderList.getRootView());
    }

    /**
     * Left empty because the list is created and refreshed in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout;
    }
}
