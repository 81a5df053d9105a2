/*
 * Shows the user's orders for the week and fills in each order's commodity name. The base list
 * posts the my_weekorder_query XML and passes the reply to parseListDataAndFillTotal, which turns
 * it into RECBean rows. On every page that method also fires a querycommodity request with an
 * empty commodity id. When that reply arrives, fillNameAndPrice copies names onto the adapter rows
 * whose CO_I matches and redraws the list.
 */
package com.elnonor.auction.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.ProductInfoBean;
import com.elnonor.auction.bean.ProductInfoBeanS;
import com.elnonor.auction.bean.RepealBean;
import com.elnonor.auction.bean.RepealBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.utils.SpacesItemDecoration;
import com.elnonor.auction.widget.AbsPullToRefreshRecycleViewXml;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class AuctionRecordList extends AbsPullToRefreshRecycleViewXml<RepealBeanS.RECBean> {

	public AuctionRecordList(BaseAppCompatActivity activity, RecyclerView recyclerView) {
		super(activity, recyclerView, false, false, true);
	}

	public AuctionRecordList(BaseAppCompatActivity activity) {
		super(activity, true, false, true);
	}

	@Override
	protected String createXmlParam() {
		return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
				"\t<MEBS_MOBILE>\n" +
				"\t\t<REQ name=\"my_weekorder_query\">\n" +
				"<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</USER_ID>\n" +
				"<BUY_SELL></BUY_SELL>\n" +
				"<ORDER_NO></ORDER_NO>\n" +
				"<COMMODITY_ID></COMMODITY_ID>\n" +
				"<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
				"<RECCNT>15</RECCNT>\n" +
				"<SORTFLD>CO_I</SORTFLD>\n" +
				"<ISDESC>0</ISDESC>\n" +
				"<UT>0</UT>\n" +
				"\t\t</REQ>\n" +
				"\t</MEBS_MOBILE>";
	}

	@Override
	public List parseListDataAndFillTotal(String result) {
		List<RepealBeanS.RECBean> fixedRecCount = new ArrayList<>();
		try {
			// A reply whose REC holds several orders parses as RepealBean with a list. When that
			// fails, REC is treated as a single object and parsed as RepealBeanS, giving a one-row
			// list. If both parses fail, the second exception leaves this method.
			fixedRecCount.addAll(GsonUtil.GsonToBean(result, RepealBean.class).getREC());
		} catch (Exception e) {
			fixedRecCount.add(GsonUtil.GsonToBean(result, RepealBeanS.class).getREC());
			e.printStackTrace();
		}
		// The names are applied in the reply callback to whatever rows the adapter holds at that
		// moment, not to the list returned here.
		getProductInfo("");
		return fixedRecCount;
	}

	private void getProductInfo(String COMMODITY_ID) {
		// The stream is bound to the hosting activity's destroy event. Errors from this lookup are
		// ignored, which leaves the rows without names.
		RequestUtils.postXml(createXmlParamPInfo(COMMODITY_ID),"http://203.0.113.10:16928")
				.url("/tradeweb/mobileServlet")
				.build()
				.compose(this.activity.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new CommonCallBackXml() {

					@Override
					protected void onError(String error) {
					}

					@Override
					protected void onSuccessResultList(String result) {
						List<ProductInfoBeanS.RECBean> fixedRecCount = new ArrayList<>();
						try {
							fixedRecCount.addAll(GsonUtil.GsonToBean(result, ProductInfoBean.class).getREC());
						} catch (Exception e) {
							// Uses the same list-or-single-object fallback as the order reply.
							fixedRecCount.add(GsonUtil.GsonToBean(result, ProductInfoBeanS.class).getREC());
							e.printStackTrace();
						}
						fillNameAndPrice(fixedRecCount);
					}

					@Override
					protected void onCallBackError(Throwable e) {
					}
				});
	}

	private void fillNameAndPrice(List<ProductInfoBeanS.RECBean> fixedRecCount) {
		List<RepealBeanS.RECBean> data = adapter.getData();
		for (ProductInfoBeanS.RECBean recBean : fixedRecCount) {
			findByPID(recBean,data);
		}
		// Redraws every row, since any number of them may have been renamed.
		adapter.notifyDataSetChanged();
	}

	private void findByPID(ProductInfoBeanS.RECBean productInfoBean, List<RepealBeanS.RECBean> data) {
		for (RepealBeanS.RECBean recBean : data) {
			// Order rows carry the commodity id with a "99" prefix; for example, product CO_I 1001
			// matches an order whose CO_I is 991001. Every matching order is renamed.
			if (("99"+productInfoBean.getCO_I()).equals(recBean.getCO_I())) {
				recBean.setName(productInfoBean.getCO_N());
			}
		}
	}

	private String createXmlParamPInfo(String COMMODITY_ID) {
		// A missing USER_ID falls back to a fixed default here, whereas the order query sends an
		// empty value.
		return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
				"\t<MEBS_MOBILE>\n" +
				"\t\t<REQ name=\"querycommodity\">\n" +
				"<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID", "000000000") + "</USER_ID>\n" +
				"<COMMODITY_ID>"+COMMODITY_ID+"</COMMODITY_ID>\n" +
				"<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
				"\t\t</REQ>\n" +
				"\t</MEBS_MOBILE>";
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
		return R.layout.item_auction_record_order;
	}

	@Override
	protected void convertItem(BaseViewHolder baseViewHolder, RepealBeanS.RECBean areaItemBean) {
		try {
			String sta = areaItemBean.getSTA();
			TextView tv_status = baseViewHolder.getView(R.id.tv_status);
			// Status codes 1, 2, 3, 5 and 6 get a label, and any other code leaves the label
			// untouched by this method. A null status throws and is caught below.
			switch (sta) {
				case "1":
					tv_status.setText("已委托");
					break;
				case "2":
					tv_status.setText("部分成交");
					break;
				case "3":
					tv_status.setText("全部成交");
					break;
				case "5":
					tv_status.setText("全部撤单");
					break;
				case "6":
					tv_status.setText("部分成交后撤单");
					break;
			}
			baseViewHolder.setText(R.id.tv_sn, "编号：" + areaItemBean.getOR_N());
			baseViewHolder.setText(R.id.tv_name, areaItemBean.getName());
			baseViewHolder.setText(R.id.tv_code, areaItemBean.getCO_I());
			baseViewHolder.setText(R.id.tv_direct, "1".equals(areaItemBean.getSE_F()) ? "方向：竞买" : "方向：委拍");
			baseViewHolder.setText(R.id.tv_p_price, areaItemBean.getPRI());
			// Shows total quantity over the filled part: QTY 10 with BAL 4 gives "10/6". A
			// non-numeric value throws NumberFormatException, which is caught below, so the fields
			// after it are not set.
			int nowQ = Integer.parseInt(areaItemBean.getQTY()) - Integer.parseInt(areaItemBean.getBAL());
			baseViewHolder.setText(R.id.tv_p_num, areaItemBean.getQTY() + "/" + nowQ);
			baseViewHolder.setText(R.id.tv_time, areaItemBean.getTIME());
			TextView tv_destroy = baseViewHolder.getView(R.id.tv_destroy);
			// Only status 1 or 2 shows the cancel button; every other status hides it.
			if ("1".equals(sta) || "2".equals(sta)) {
				tv_destroy.setVisibility(View.VISIBLE);
			} else {
				tv_destroy.setVisibility(View.GONE);
			}
			// Registers the button so that an OnItemChildClickListener set on this adapter
			// receives its taps.
			baseViewHolder.addOnClickListener(R.id.tv_destroy);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}




	@Override
	protected RecyclerView.LayoutManager fillLayoutManger() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// Adds 10 dp of vertical spacing between rows.
		recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(activity, 10.0f), 6553));
		return linearLayoutManager;
	}

	@Override
	public int fillPageSize() {
		return 15;
	}
}
