/*
 * Shows the balance figures returned by the query screen. balanceBean is injected from the
 * "balanceBean" intent extra. initView copies six of its values into the bound TextViews, so both
 * the injection and the view binding must be done before initView runs.
 */
package com.elnonor.auction.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.BalanceBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;

@Route(path = "/auction/SearchBalanceActivity2")

public class SearchBalanceActivity2 extends BaseAppCompatActivity {


    @Autowired
    BalanceBean balanceBean;

    @BindView(R.id.tv_market_can_use)
    TextView tv_market_can_use;
    @BindView(R.id.tv_market_can_out)
    TextView tv_market_can_out;
    @BindView(R.id.tv_market_freeze)
    TextView tv_market_freeze;
    @BindView(R.id.tv_remain)
    TextView tv_remain;
    @BindView(R.id.tv_remain_bank)
    TextView tv_remain_bank;
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_balance2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("余额明细");

        // Each getter's value goes straight to setText with no formatting, so the figures appear
        // exactly as the server sent them.
        tv_market_can_use.setText(balanceBean.getA_B());
        tv_market_can_out.setText(balanceBean.getC_O_B());
        tv_market_freeze.setText(balanceBean.getF_B());
        tv_remain.setText(balanceBean.getM_B());
        tv_remain_bank.setText(balanceBean.getB_B());
        tv_bank_num.setText(balanceBean.getB_A());
    }


}
