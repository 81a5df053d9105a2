/*
 * Shows an AuctionRecordList inside the shared common layout: initView creates the list, calls
 * refresh(true) and appends its root view to ll_main. Unlike FlowActivity, it loads at once
 * without going through checkUser.
 */
package com.elnonor.auction.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.list.AuctionRecordList;

@Route(path = "/auction/HisConfirmActivity")
public class HisConfirmActivity extends BaseAppCompatActivity {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    AuctionRecordList repealOrderList;

    @Override
    protected void initView() {
        setTitle("当日落槌");
        repealOrderList = new AuctionRecordList(this);
        repealOrderList.refresh(true);
        ll_main.addView(repealOrderList.getRootView());
    }

    @Override
    protected int getLayoutId() {
         return R.layout.common_layout;
    }

    @Override
    protected void initData() {

    }

}
