/*
 * Builds a MyAuctionList with this activity and true, calls refresh(true) on it, and appends the
 * list's root view to the ll_main container of common_layout.
 */
package com.elnonor.auction.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.list.MyAuctionList;

@Route(path = "/auction/AllMyAuctionActivity")
public class AllMyAuctionActivity extends BaseAppCompatActivity {
    /**
     * Created in initView and read by no other method of this class.
     */
    MyAuctionList repealOrderList;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @Override
    protected void initView() {
        setTitle("我的拍品");
        repealOrderList = new MyAuctionList(this,true);
        repealOrderList.refresh(true);
        ll_main.addView(repealOrderList.getRootView());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout;
    }
}
