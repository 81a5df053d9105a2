/*
 * Shows depth rows of area, buy and sell values, coloured green when type is 0 and red otherwise.
 * Rows are supplied from outside through refreshMy, which replaces the adapter's data. The request
 * settings here, a POST to the depth path with an empty parameter map, are read by the base class.
 */
package com.elnonor.auction.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.DepthBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.SpacesItemDecoration;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepthList extends AbsPullToRefreshRecycleView<DepthBean> {
	public DepthList(BaseAppCompatActivity activity, RecyclerView recyclerView, int type) {
		super(activity, recyclerView, false, false, false, true);
		this.type = type;
	}
	int type;
	@Override
	public Map<String, String> fillParams() {
		// No parameters are sent, and each call returns a new empty map.
		return new HashMap<>();
	}

	@Override
	protected RecyclerView.LayoutManager fillLayoutManger() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// The spacing is 0 dp, so rows sit flush against each other.
		recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 0), 6553));
		return linearLayoutManager;
	}

	@Override
	public List parseListDataAndFillTotal(String result) {
		return null;
	}

	@Override
	public String fillUrl() {
		return "/api/app/data/depth";
	}

	@Override
	protected int fillAnimationType() {
		return 1;
	}

	@Override
	protected int fillItemLayout() {
		return R.layout.item_depth;
	}

	@Override
	protected void convertItem(BaseViewHolder baseViewHolder, DepthBean depthBean) {
		// Concatenating with an empty string turns any value into text, so a null value is shown
		// as the string "null" instead of failing.
		baseViewHolder.setText(R.id.tv_name,""+depthBean.getArea());
		baseViewHolder.setText(R.id.tv_buy,""+depthBean.getBuy());
		baseViewHolder.setText(R.id.tv_sell,""+depthBean.getSell());
		// Only type 0 is green; every other type value is red.
		if (type==0){
			baseViewHolder.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.green_common));
			baseViewHolder.setTextColor(R.id.tv_buy, activity.getResources().getColor(R.color.green_common));
			baseViewHolder.setTextColor(R.id.tv_sell, activity.getResources().getColor(R.color.green_common));
		}else {
			baseViewHolder.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.red_common));
			baseViewHolder.setTextColor(R.id.tv_buy, activity.getResources().getColor(R.color.red_common));
			baseViewHolder.setTextColor(R.id.tv_sell, activity.getResources().getColor(R.color.red_common));
		}
	}

	@Override
	public int fillPageSize() {
		return 15;
	}

	@Override
	public boolean isPost() {
		return true;
	}

	public void refreshMy(List<DepthBean> list) {
		// Replaces all rows with the given list and redraws them, without making a request.
		adapter.setNewData(list);
	}
}
