/*
 * Fetches the pending orders for one commodity and one side, and shows each order as a row with a
 * trade button. The request XML carries the code and a BS flag derived from type. The result is
 * parsed as a JSON list of AreaItemBean, and each row shows its ON, OP and OQ values. Tapping a
 * row's button builds a TradePopWindow from the list's type, code and product name plus that row.
 */
package com.elnonor.auction.list;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.AreaItemBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml2;
import com.elnonor.auction.widget.TradePopWindow;

import java.util.ArrayList;
import java.util.List;

public class AuctionAreaList extends AbsPullToRefreshRecycleViewXml2<AreaItemBean> {

	public AuctionAreaList(BaseAppCompatActivity activity, RecyclerView recyclerView, int type, String code, String productName) {
		super(activity, recyclerView, false, false, true);
		this.type = type;
		this.code = code;
		this.productName = productName;
	}
	int type;
	String code;
	String productName;
	@Override
	protected String createXmlParam() {
		// type 1 sends BS 1, and every other type, including 0, sends 2. SN, EN and ST are fixed
		// values that do not change per page.
		return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
				"\t<GNNT>\n" +
				"\t\t<REQ name=\"my_pending_order_query\">\n" +
				"<COI>"+ code +"</COI>\n" +
				"<BS>"+(type == 1 ? "1":"2")+"</BS>\n" +
				"<SN>1</SN>\n" +
				"<EN>1500</EN>\n" +
				"<ST>0</ST>\n" +
				"\t\t</REQ>\n" +
				"\t</GNNT>";
	}

	@Override
	public List parseListDataAndFillTotal(String result) {
		List<AreaItemBean> fixedRecCount = new ArrayList<>();
		try {
			// If parsing fails, the exception is only printed and an empty list is returned, so
			// the page shows no rows instead of crashing.
			fixedRecCount.addAll(GsonUtil.jsonToList(result, AreaItemBean.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fixedRecCount;
	}

	@Override
	public String fillUrl() {
		return "/tradeweb/mobileServlet";
	}

	@Override
	protected int fillAnimationType() {
		return 1;
	}

	@Override
	protected int fillItemLayout() {
		return R.layout.item_my_auction_area;
	}

	@Override
	protected void convertItem(BaseViewHolder baseViewHolder, AreaItemBean areaItemBean) {
		baseViewHolder.setText(R.id.tv_sn, areaItemBean.getON());
		baseViewHolder.setText(R.id.tv_price, areaItemBean.getOP());
		baseViewHolder.setText(R.id.tv_num, areaItemBean.getOQ());
		TextView textView = baseViewHolder.getView(R.id.tv_confirm);
		// Follows the same type rule as the request: 1 gets the red background, and any other
		// value gets green.
		if (type == 1) {
			textView.setBackground(activity.getResources().getDrawable(R.drawable.circular_bt_bg_red));
		} else {
			textView.setBackground(activity.getResources().getDrawable(R.drawable.circular_bt_bg_green));
		}
		baseViewHolder.getView(R.id.tv_confirm).setOnClickListener(v -> {
			// The popup is only constructed here; nothing keeps a reference to it.
			TradePopWindow tradePopWindow = new TradePopWindow(activity,rootView,type,code,areaItemBean,productName);
		});
	}

	@Override
	public int fillPageSize() {
		return 15;
	}
}
