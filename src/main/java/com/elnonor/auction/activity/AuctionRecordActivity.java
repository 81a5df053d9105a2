/*
 * Lists auction records through AuctionRecordList and lets the user cancel an order from a row. A
 * child click reads that row's RepealBeanS.RECBean and posts an ordercancel XML request with its
 * order number. On return code "0" the row is removed from the adapter; any other outcome shows a
 * toast.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.bean.RepealBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.list.AuctionRecordList;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

@Route(path = "/auction/AuctionRecordActivity")
public class AuctionRecordActivity extends BaseAppCompatActivity {
    AuctionRecordList repealOrderList;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @Override
    protected void initView() {
        setTitle("拍卖记录");
        repealOrderList = new AuctionRecordList(this);
        repealOrderList.refresh(true);
        // Only child-view clicks reported by the adapter lead here. The position is captured at
        // click time and used later when the reply arrives.
        repealOrderList.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RepealBeanS.RECBean item = (RepealBeanS.RECBean) adapter.getData().get(position);
                destroy(item.getOR_N(),position);

            }
        });
        ll_main.addView(repealOrderList.getRootView());
    }

    private void destroy(String orderNo,int pos) {
        String xml = createDestroyParam(orderNo);
        // bindUntilEvent(DESTROY) ties the request to the activity lifecycle. The subscription is
        // disposed when the activity is destroyed, so no toast or adapter change runs after that.
        RequestUtils.postXml(xml, "http://203.0.113.1:16928")
                .url("/tradeweb/mobileServlet").build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String errorMessage) {
                        showToast(errorMessage);
                    }

                    @Override protected void onSuccessResult(String s) {
                        super.onSuccessResult(s);
                        // Gson parses the reply into CommonXmlBackBean. For example, RETCODE "0"
                        // removes the row at pos, while any other code shows MESSAGE.
                        CommonXmlBackBean commonXmlBackBean = GsonUtil.GsonToBean(s, CommonXmlBackBean.class);

                        String retcode = commonXmlBackBean.getRETCODE();
                        if ("0".equals(retcode)) {
                            showToast("撤销成功");
                            repealOrderList.getAdapter().remove(pos);
                        } else {
                            showToast(commonXmlBackBean.getMESSAGE());
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Builds the cancel request around the given order number. The user and session ids are read
     * from shared preferences under USER_ID and SESSION_ID.
     */
    private String createDestroyParam(String orderNo) {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"ordercancel\">\n" +
                "<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","")+"</USER_ID>\n"+
                "<ORDER_NO>"+orderNo+"</ORDER_NO>\n"+
                "<SESSION_ID>"+SharedPreferencesUtils.getInstance().getString("SESSION_ID","")+"</SESSION_ID>\n"+
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout;
    }

}
