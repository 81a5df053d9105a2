/*
 * Shows a menu of four rows. onClick, bound through the view binder, maps the tapped row's id to a
 * route path and starts that screen. The account-detail row is the exception: it first needs funds
 * data held by the host activity.
 */
package com.elnonor.auction.fragment.auction;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elnonor.auction.MainActivity;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.AssertDetailBean;
import com.elnonor.auction.common.base.BaseFragment;

public class MoreFragment extends BaseFragment {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_more;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {

	}

	@Override
	protected void initData() {

	}


	@OnClick({R.id.rl_records, R.id.rl_his_trade, R.id.rl_flow, R.id.rl_account_detail})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_records:
				baseStartActivity("/auction/AuctionRecordActivity");
				break;
			case R.id.rl_his_trade:
				baseStartActivity("/auction/AuctionRecordActivityLuoZui");
				break;
			case R.id.rl_flow:

				baseStartActivity("/auction/FlowActivity");
				break;
			case R.id.rl_account_detail:
				// The cast requires the fragment to be hosted by MainActivity; any other host
				// throws ClassCastException here.
				AssertDetailBean assertDetailBean = ((MainActivity) mContext).assertDetailBean;
				// Until the activity has fetched the funds details the field is null, so the user
				// gets a toast and no screen opens.
				if (null==assertDetailBean){
					showToast("暂未获取到最新资金详情");
					return;
				}else {
					baseStartActivityWith("/auction/AssertDetailActivity")
							.withParcelable("assertDetailBean",assertDetailBean.getREC())
							.navigation();
				}
				break;

		}
	}
}
