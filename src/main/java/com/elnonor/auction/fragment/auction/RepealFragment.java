/*
 * Lists the user's orders and cancels one when a child view in its row is tapped. initView builds
 * a RepealOrderList, starts its first refresh and adds its root view to ll_main, so the binder
 * must have filled ll_main before initView runs. The cancel posts an ordercancel XML request. A
 * zero return code removes the row; any other code toasts the server message. The fragment listens
 * on EventBus from onStart until onDestroy, so a login-success event reloads the list.
 */
package com.elnonor.auction.fragment.auction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.bean.RepealBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.list.RepealOrderList;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepealFragment extends BaseFragment {
	@Override
	protected int getLayoutId() {
		return R.layout.common_layout;
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		repealOrderList = new RepealOrderList((BaseAppCompatActivity) mContext);
		repealOrderList.refresh(true);
		repealOrderList.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The row at the tapped position supplies the order number the cancel request
				// needs.
				RepealBeanS.RECBean recBean = (RepealBeanS.RECBean) adapter.getData().get(position);
				destroy(recBean.getOR_N(),position);
			}
		});
		ll_main.addView(repealOrderList.getRootView());
	}

	@BindView(R.id.ll_main)
    LinearLayout ll_main;
	RepealOrderList repealOrderList;

	private void destroy(String OR_N, int position) {
		// the row may move while the request is out, when an earlier cancel removes one above it
		Object order = repealOrderList.getAdapter().getData().get(position);
		// The subscription is disposed when the fragment is destroyed, so these callbacks stop
		// once the fragment is gone.
		RequestUtils.postXml(createDestroyParam(OR_N),"http://203.0.113.10:16928")
				.url("/tradeweb/mobileServlet")
				.build()
				.compose(this.bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new CommonCallBackXml() {

					@Override
					protected void onError(String error) {
						showToast(error);
					}

					@Override
					protected void onSuccessResult(String result) {
						super.onSuccessResult(result);
						CommonXmlBackBean bean = GsonUtil.GsonToBean(result, CommonXmlBackBean.class);
						//0	成功
						//非0 失败
						if ("0".equals(bean.getRETCODE())){
							showToast("撤销成功");
							// Searching by the saved object rather than reusing position removes
							// the right row even if others moved. An index of -1 means the row is
							// no longer in the adapter, for example after a refresh, and then
							// nothing is removed.
							int index = repealOrderList.getAdapter().getData().indexOf(order);
							if (index >= 0) {
								repealOrderList.getAdapter().remove(index);
							}
						}else {
							showToast(bean.getMESSAGE());
						}

					}

					@Override
					protected void onCallBackError(Throwable e) {
						showToast(e.getMessage());
					}
				});
	}

	private String createDestroyParam( String OR_N) {
		// A missing USER_ID or SESSION_ID in preferences becomes an empty element; the order
		// number is inserted as given.
		return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
				"\t<MEBS_MOBILE>\n" +
				"\t\t<REQ name=\"ordercancel\">\n" +
				"<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</USER_ID>\n"
				+"<ORDER_NO>"+OR_N+"</ORDER_NO>\n" +
				"<SESSION_ID>"+ SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
				"\t\t</REQ>\n" +
				"\t</MEBS_MOBILE>";
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginSuccess(CommonEvent commonEvent) {
		if (commonEvent.getType() == CommonEvent.LoginSuccess) {
			repealOrderList.refresh(true);
		}
		// The event is removed as sticky whatever its type, so a later subscriber does not receive
		// it again.
		EventBus.getDefault().removeStickyEvent(commonEvent);
	}

	@Override
	public void onStart() {
		super.onStart();
		//开启订阅
		try {
			// onStart can run several times in the fragment's life, and EventBus throws when an
			// already registered subscriber registers again, so this check avoids that.
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void initData() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//反注册EventBus
		EventBus.getDefault().unregister(this);
	}
}
