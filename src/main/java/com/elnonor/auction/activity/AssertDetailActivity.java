/*
 * Shows one funds record passed in through routing. initView copies ten values of the injected
 * AssertDetailBean.RECBean into the matching TextViews and makes no network request.
 */
package com.elnonor.auction.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.AssertDetailBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;

@Route(path = "/auction/AssertDetailActivity")
public class AssertDetailActivity extends BaseAppCompatActivity {
    /**
     * ARouter injection fills this from the Intent. initView dereferences it directly, so it must
     * be non-null by the time the views are set up.
     */
    @Autowired
    AssertDetailBean.RECBean assertDetailBean;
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
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_wt_assert)
    TextView tv_wt_assert;
    @BindView(R.id.tv_trade_fee)
    TextView tv_trade_fee;
    @BindView(R.id.tv_jiao_ge)
    TextView tv_jiao_ge;
    @Override
    protected void initView() {
        setTitle("资金明细");
        // This block is the only place that pairs bean getters with screen views, so keep it in
        // step with the layout when either changes.
        tv_market_can_use.setText(assertDetailBean.getIF());
        tv_market_can_out.setText(assertDetailBean.getIOF());
        tv_market_freeze.setText(assertDetailBean.getHK());
        tv_remain.setText(assertDetailBean.getUF());
        tv_remain_bank.setText(assertDetailBean.getDQ());
        tv_bank_num.setText(assertDetailBean.getMV());
        tv_current.setText(assertDetailBean.getJYSQY());
        tv_wt_assert.setText(assertDetailBean.getOR_F());
        tv_trade_fee.setText(assertDetailBean.getFEE());
        tv_jiao_ge.setText(assertDetailBean.getIS());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assert;
    }

    /**
     * Nothing to load here, since all the displayed data arrives with the Intent.
     */
    @Override
    protected void initData() {

    }
}
