/*
 * Shows an auction order screen. A list of the user's auction holdings sits below a header that
 * holds product quote labels, price and quantity inputs, a percentage seek bar and two depth
 * lists, and the header can submit an order as an XML request. Tapping a holding row sets
 * productCode and canBuy, then loads product info through an XML request and depth data through a
 * JSON market request. Pull-to-refresh and EventBus events run these loads again. Both input
 * fields report changes to fillDataCanBuy, which recomputes the total label; the plus/minus
 * buttons and the seek bar write into those same fields. EventBus registration follows onStart and
 * onDestroy, and every request is bound to the fragment's DESTROY event.
 */
package com.elnonor.auction.fragment.auction;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.AssertDetailBean;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.bean.DepthBean;
import com.elnonor.auction.bean.DepthWragBean;
import com.elnonor.auction.bean.MyAuctionBean;
import com.elnonor.auction.bean.ProductHomeMyBean;
import com.elnonor.auction.bean.ProductInfoBeanS;
import com.elnonor.auction.common.adapter.CommonAdapter;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.list.DepthList;
import com.elnonor.auction.list.MyAuctionList;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.LogUtlis;
import com.elnonor.auction.utils.MoneyUtils;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrustFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last product record loaded by getProductInfo; it feeds the name and high/low labels.
     */
    private ProductInfoBeanS.RECBean productInfo;
    private TextView tv_product_name, tv_code, tv_high, tv_low, tv_can_buy, tv_can_volume, tv_total;

    TextView tv_all;//全部委托
    ImageView iv_all;//全部委托
    private EditText et_price, et_num;
    Button bt_confirm;

    /**
     * Product code used by every product-info, depth and order request. It starts empty until a
     * row is tapped or a home event arrives.
     */
    String productCode = "";


    private MyAuctionList myAuctionList;
    private IndicatorSeekBar seekBar;
    private RecyclerView recyclerView1, recyclerView2;
    private DepthList depthList1;
    private DepthList depthList2;
    /**
     * Holding row last tapped; it stays null until the first tap.
     */
    private MyAuctionBean.RECBean selectAuction;
    /**
     * Amount that can be committed, parsed from the tapped row's IS_SE; fillDataCanBuy compares
     * quantities against it.
     */
    private double canBuy = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycle_layout_auction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        sw_refresh.setOnRefreshListener(this);
        // Loads the holdings list at once; the rest of the screen fills in as its own requests
        // return.
        myAuctionList = new MyAuctionList(((BaseAppCompatActivity) mContext), recyclerView);
        myAuctionList.refresh(true);
        myAuctionList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap replaces the selection, available amount and product code, then reloads
                // the header data for that product.
                selectAuction = (MyAuctionBean.RECBean) adapter.getData().get(position);
                String is_se = selectAuction.getIS_SE();
                double cb = Double.parseDouble(is_se);
                canBuy = cb;
                tv_can_buy.setText("可委拍量：" + is_se);
                productCode = selectAuction.getCO_I();
                getProductInfo(selectAuction.getCO_I());
                getDepthData();
                scrollTop();
            }
        });

        initRefresh();
        getAssertDetail();
        // Must run before the listeners below, because tv_all and iv_all are assigned inside it.
        initListHeadView();

        tv_all.setOnClickListener(this);
        iv_all.setOnClickListener(this);
    }

    /**
     * Clears the adapter's backing list in place and notifies it, so the list shows nothing rather
     * than stale depth rows.
     */
    private void clearList(DepthList depthList) {
        CommonAdapter adapter = depthList.getAdapter();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the holdings list to its first item and resets the app bar offset to zero, then
     * expands the bar so the order form header is back in view. The offset is changed only when
     * the layout uses an AppBarLayout.Behavior and the bar is not already at zero.
     */
    private void scrollTop() {
        myAuctionList.recyclerView.scrollToPosition(0);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar_layout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {//判断Behavior是否为AppBarLayout.Behavior
            AppBarLayout.Behavior bb = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = bb.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                bb.setTopAndBottomOffset(0);
                appbar_layout.setExpanded(true, true);
            }
        }
    }

    /**
     * Six tick labels give thumb positions 0 to 5, and each position is one fifth of the selected
     * row's IS_SE.
     */
    private void initSeekBar() {
        String[] tickTexts = new String[]{"0", "20%", "40%", "60%", "80%", "100%"};
        seekBar.customTickTexts(tickTexts);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                try {
                    LogUtlis.d("" + seekParams.thumbPosition);
                    // Before any row is selected, selectAuction is null or IS_SE may not be an
                    // integer; the catch then leaves et_num as it was.
                    int p = Integer.parseInt(selectAuction.getIS_SE());
                    int pb = seekParams.thumbPosition * p;
                    // Integer division rounds down. For example, IS_SE 103 at thumb 3 gives 309 /
                    // 5 = 61.
                    pb = pb / 5;
                    et_num.setText("" + pb);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    /**
     * Inflates the order form header and wires its controls, including the two depth lists, which
     * get types 0 and 1. It then appends the header to ll_head at full width.
     */
    private void initListHeadView() {
        LinearLayout fragment_entrust_head = (LinearLayout) View.inflate(mContext, R.layout.fragment_entrust_head, null);
        tv_product_name = fragment_entrust_head.findViewById(R.id.tv_product_name);
        tv_code = fragment_entrust_head.findViewById(R.id.tv_code);
        tv_high = fragment_entrust_head.findViewById(R.id.tv_high);
        tv_low = fragment_entrust_head.findViewById(R.id.tv_low);
        tv_can_buy = fragment_entrust_head.findViewById(R.id.tv_can_buy);
        tv_can_volume = fragment_entrust_head.findViewById(R.id.tv_can_volume);
        tv_total = fragment_entrust_head.findViewById(R.id.tv_total);


        tv_all = fragment_entrust_head.findViewById(R.id.tv_all);
        iv_all = fragment_entrust_head.findViewById(R.id.iv_all);
        bt_confirm = fragment_entrust_head.findViewById(R.id.bt_confirm);
        tv_all.setOnClickListener(this);
        iv_all.setOnClickListener(this);

        TextView tv_sub = fragment_entrust_head.findViewById(R.id.tv_sub);
        et_price = fragment_entrust_head.findViewById(R.id.et_price);
        et_num = fragment_entrust_head.findViewById(R.id.et_num);

        // The type argument tells fillDataCanBuy which field changed: 0 means price and 1 means
        // quantity.
        editEventWatch(et_price, 0);
        editEventWatch(et_num, 1);


        tv_sub.setOnClickListener(this);
        TextView tv_add = fragment_entrust_head.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);

        Button bt_confirm = fragment_entrust_head.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);

        recyclerView1 = fragment_entrust_head.findViewById(R.id.recyclerView1);
        recyclerView2 = fragment_entrust_head.findViewById(R.id.recyclerView2);

        seekBar = fragment_entrust_head.findViewById(R.id.seekBar);
        initSeekBar();

        TextView tv_sub2 = fragment_entrust_head.findViewById(R.id.tv_sub2);
        tv_sub2.setOnClickListener(this);
        TextView tv_add2 = fragment_entrust_head.findViewById(R.id.tv_add2);
        tv_add2.setOnClickListener(this);
        depthList1 = new DepthList(((BaseAppCompatActivity) mContext), recyclerView1, 0);
        depthList2 = new DepthList(((BaseAppCompatActivity) mContext), recyclerView2, 1);
        ll_head.addView(fragment_entrust_head, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Price buttons step in 0.01 units (type 1) and quantity buttons step in whole units (type 0).
     * Both the icon and the text of "all" open the full list screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                //买入委托
                buy();
                break;

            case R.id.tv_add:
                add(et_price, 1);
                break;
            case R.id.tv_sub:
                sub(et_price, 1);
                break;

            case R.id.tv_add2:
                add(et_num, 0);
                break;
            case R.id.tv_sub2:
                sub(et_num, 0);
                break;

            case R.id.tv_all:
            case R.id.iv_all:
                baseStartActivity("/auction/AllMyAuctionActivity");
                break;
        }
    }

    /**
     * 买入委托
     */
    private void buy() {
        // Only emptiness is checked here; the number format is left to the server.
        String s_price = et_price.getText().toString().trim();
        String s_qty = et_num.getText().toString().trim();

        if (TextUtils.isEmpty(s_price)) {
            showToast("价格不能为空");
            return;
        }
        if (TextUtils.isEmpty(s_qty)) {
            showToast("数量不能为空");
            return;
        }
        // Disabling the button blocks repeat submissions while a request is in flight. Every
        // callback path below enables it again.
        bt_confirm.setEnabled(false);


        String param = createBuyParam(s_price, s_qty);

        RequestUtils.postXml(param, "http://203.0.113.1:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String err) {
                        showToast(err);
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onSuccessResult(String result) {
                        super.onSuccessResult(result);
                        CommonXmlBackBean commonXmlBackBean = GsonUtil.GsonToBean(result, CommonXmlBackBean.class);
                        // RETCODE "0" counts as success. Clearing both fields fires their
                        // TextWatchers, which fail to parse the empty text and fall into
                        // fillDataCanBuy's catch.
                        if ("0".equals(commonXmlBackBean.getRETCODE())) {
                            showToast("委拍成功");
                            et_price.setText("");
                            et_num.setText("");
                        } else {
                            showToast(commonXmlBackBean.getMESSAGE());
                        }
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                        bt_confirm.setEnabled(true);
                    }
                });
    }

    /**
     * Builds the order submission XML. CUSTOMER_ID is the stored USER_ID with "00" appended. Price
     * and quantity pass through TextUtils.htmlEncode so characters like < and & cannot break the
     * XML.
     */
    private String createBuyParam(String s_price, String s_qty) {
        String pid = productCode;
        // This one product code gets a "99" prefix, the same mapping used in createXmlParamPInfo.
        if ("860001".equals(productCode)) {
            pid = "99" + productCode;
        }
        // 用户输入的价格和数量需转义后再拼入XML
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"ordersubmit\">\n" +
                "<USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</USER_ID>\n" +
                "<TRADER_ID></TRADER_ID>" +
                "<CUSTOMER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "00</CUSTOMER_ID>" +
                "<BUY_SELL>2</BUY_SELL>\n" +
                "<COMMODITY_ID>" + pid + "</COMMODITY_ID>\n" +
                "<PRICE>" + TextUtils.htmlEncode(s_price) + "</PRICE>\n" +
                "<QTY>" + TextUtils.htmlEncode(s_qty) + "</QTY>\n" +
                "<PN></PN>" +
                "<OPT>1</OPT>" +
                "<SETTLE_BASIS>2</SETTLE_BASIS>\n" +
                "<CLOSEMODE>1</CLOSEMODE>" +
                "<TIMEFLAG></TIMEFLAG>" +
                "<L_PRICE></L_PRICE>\n" +
                "<SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
                "<BILLTYPE>0</BILLTYPE>" +
                "</REQ>" +
                "</MEBS_MOBILE>";
    }

    /**
     * For quantity (type 0) the value goes up by 1 as an int. For price it goes up by 0.01 through
     * BigDecimal, so 2.5 becomes "2.51". Empty or non-numeric text resets the field to "1". Each
     * setText here fires the field's TextWatcher.
     */
    private void add(EditText editText, int type) {
        String p = editText.getText().toString().trim();
        try {
            if (type == 0) {
                int i_num = Integer.parseInt(p) + 1;
                editText.setText(i_num + "");
            } else {
                BigDecimal bp = new BigDecimal(p);
                BigDecimal ba = new BigDecimal("0.01");
                BigDecimal add = bp.add(ba);
                // The result is written back through doubleValue, so trailing zeros are dropped:
                // 1.99 + 0.01 shows as "1.0".
                editText.setText(add.doubleValue() + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            editText.setText("1");
        }


    }

    /**
     * The mirror of add, lowering the value by 1 or by 0.01. There is no lower bound, so a
     * quantity of 0 becomes "-1".
     */
    private void sub(EditText editText, int type) {
        String p = editText.getText().toString().trim();
        try {
            if (type == 0) {
                int i_num = Integer.parseInt(p) - 1;
                editText.setText(i_num + "");
            } else {
                BigDecimal bp = new BigDecimal(p);
                BigDecimal ba = new BigDecimal("0.01");
                BigDecimal add = bp.subtract(ba);
                editText.setText(add.doubleValue() + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            editText.setText("1");
        }


    }

    /**
     * The market API takes the symbol without a leading "99". For example, productCode "99123" is
     * sent as "123", and a code without the prefix is sent unchanged.
     */
    private void getDepthData() {
        String symbol = "";

        try {
            boolean startsWith = productCode.startsWith("99");
            if (startsWith) {
                symbol = productCode.substring(2);
            } else {
                symbol = productCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestUtils.post().baseUrl("https://market.example").addParams("symbol", symbol).url("/api/app/data/depth")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {

                    @Override
                    protected void onError(String err) {
                        showToast(err);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        DepthWragBean bean = GsonUtil.GsonToBean(result, DepthWragBean.class);
                        // An empty data array empties both depth lists, so depth from a previous
                        // product is not shown.
                        if (bean.getData().size() > 0) {
                            fillDepthData(bean);
                        } else {
                            clearList(depthList1);
                            clearList(depthList2);
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }


    /**
     * Reads data index 0 and index 1, which requires at least two groups. The groups are crossed
     * over: depthList1 (type 0) shows group 1 and depthList2 (type 1) shows group 0.
     */
    private void fillDepthData(DepthWragBean depthWragBean) {
        List<List<List<String>>> data = depthWragBean.getData();

        List<List<String>> list1 = data.get(0);
        List<List<String>> list2 = data.get(1);

        List<DepthBean> dataList1 = createDepthData(list1);
        List<DepthBean> dataList2 = createDepthData(list2);

        depthList1.refreshMy(dataList2);
        depthList2.refreshMy(dataList1);
    }

    /**
     * Each inner list supplies buy at position 0 and sell at position 1. The first five rows are
     * labelled A to E in order, and any later row keeps no area label.
     */
    private List<DepthBean> createDepthData(List<List<String>> list1) {

        List<DepthBean> dataList = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            List<String> list = list1.get(i);
            DepthBean depthBean = new DepthBean();
            depthBean.setBuy("" + list.get(0));
            depthBean.setSell("" + list.get(1));

            switch (i) {
                case 0:
                    depthBean.setArea("A区间");
                    break;
                case 1:
                    depthBean.setArea("B区间");
                    break;
                case 2:
                    depthBean.setArea("C区间");
                    break;
                case 3:
                    depthBean.setArea("D区间");
                    break;
                case 4:
                    depthBean.setArea("E区间");
                    break;
            }
            dataList.add(depthBean);
        }
        return dataList;
    }

    /**
     * Reloads the holdings, product info and depth for the current productCode. The spinner is
     * stopped at once; it does not wait for the requests to finish.
     */
    @Override
    public void onRefresh() {
        myAuctionList.refresh(true);
        getProductInfo(productCode);
        getDepthData();
        sw_refresh.setRefreshing(false);
    }

    /**
     * Pull-to-refresh is turned on only while the app bar is fully expanded (offset 0). Once the
     * bar starts to collapse the offset goes negative and the gesture is disabled.
     */
    private void initRefresh() {
        //设置刷新指示器的起止位置
        sw_refresh.setProgressViewOffset(true, -20, 100);
        //下拉刷新
        sw_refresh.setOnRefreshListener(this);
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    sw_refresh.setEnabled(true);
                } else {
                    sw_refresh.setEnabled(false);
                }
            }
        });
        sw_refresh.setEnabled(true);
    }



    /**
     * Sticky home-screen product selection. It updates the name, code and depth but does not
     * reload the high/low info. The event is removed after handling, so it is not delivered again
     * on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeData(ProductHomeMyBean.DataBean productListBean) {
        if (productListBean != null) {
            tv_product_name.setText(productListBean.getProductName());
            productCode = productListBean.getProductCode();
            tv_code.setText("代码：" + productCode);
            getDepthData();
        }
        EventBus.getDefault().removeStickyEvent(productListBean);
    }

    /**
     * EventBus dispatches by parameter type, so this method and loginSuccess both receive every
     * CommonEvent posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void highLowData(CommonEvent commonEvent) {
        if (commonEvent != null) {
            getProductInfo(productCode);
        }
        EventBus.getDefault().removeStickyEvent(commonEvent);
    }

    /**
     * Queries the commodity record over XML. productCode is set to pid only when the response
     * succeeds, and the REC record then fills the header labels.
     */
    private void getProductInfo(String pid) {
        RequestUtils.postXml(createXmlParamPInfo(pid), "http://203.0.113.1:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String err) {
                        showToast(err);
                    }

                    @Override
                    protected void onSuccessResultList(String result) {
                        productCode = pid;
                        productInfo = GsonUtil.GsonToBean(result, ProductInfoBeanS.class).getREC();
                        fillData(productInfo);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Each edit, whether typed or set by code, recomputes the total with the field's type flag.
     */
    private void editEventWatch(EditText editText, int type) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fillDataCanBuy(editText, type);
            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * 设置商品信息
     */
    private void fillData(ProductInfoBeanS.RECBean productInfo) {
        tv_code.setText("代码：" + productCode);
        tv_product_name.setText(productInfo.getCO_N());
        tv_high.setText("最高竞价：" + productInfo.getSP_U());
        tv_low.setText("最低竞价：" + productInfo.getSP_D());
    }

    /**
     * Builds the querycommodity request. It falls back to a fixed USER_ID when none is stored, and
     * applies the same "99" prefix rule as createBuyParam.
     */
    private String createXmlParamPInfo(String pid) {
        String commodityId = pid;
        if ("860001".equals(pid)) {
            commodityId = "99" + pid;
        }
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"querycommodity\">\n" +
                "<USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "100000001") + "</USER_ID>\n" +
                "<COMMODITY_ID>" + commodityId + "</COMMODITY_ID>\n" +
                "<SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CommonEvent commonEvent) {
        // Only the LoginSuccess type reloads the holdings and product info; every CommonEvent is
        // removed from the sticky cache either way.
        if (commonEvent.getType() == CommonEvent.LoginSuccess) {
            myAuctionList.refresh(true);
            getProductInfo(productCode);
        }
        EventBus.getDefault().removeStickyEvent(commonEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the isRegistered check keeps it
        // from registering twice.
        try {
            //Eventbus注册
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only on destroy, so events are still delivered while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this);
    }

    private AssertDetailBean assertDetailBean;

    /**
     * Loads account info. When it arrives, the price-side total is recomputed, and that stored
     * bean is what fillDataCanBuy checks before using price edits.
     */
    public void getAssertDetail() {
        RequestUtils.postXml(createXmlParamAssert(), "http://203.0.113.1:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String err) {
                        showToast(err);
                    }

                    @Override
                    protected void onSuccessResultList(String result) {
                        assertDetailBean = GsonUtil.GsonToBean(result, AssertDetailBean.class);
                        fillDataCanBuy(et_price, 0);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * 根据价格和数量填充总价
     */
    private void fillDataCanBuy(EditText editText, int type) {
        try {
            String p = editText.getText().toString().trim();
            double price = Double.parseDouble(p);
            if (type == 0) {
                if (assertDetailBean != null) {
                    try {
                        tv_total.setText("总价：" + price * Double.parseDouble(et_num.getText().toString().trim()));
                    } catch (Exception e) {
                        tv_total.setText("总价：-");
                        e.printStackTrace();
                    }
                } else {
                    // With no account info yet, a price edit starts the fetch, and its success
                    // callback runs this method again for the price side.
                    getAssertDetail();
                }
            } else {
                try {
                    if (canBuy >= price) {
                        // The product is computed as a double and then wrapped, so BigDecimal
                        // holds the double's exact binary value for MoneyUtils to format.
                        BigDecimal multiply = new BigDecimal(price * Double.parseDouble(et_price.getText().toString().trim()));
                        String allSum = MoneyUtils.format(multiply);
                        tv_total.setText("总价：" + allSum);
                    }
                } catch (Exception e) {
                    tv_total.setText("总价：-");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (type == 0) {
                tv_can_buy.setText("可委拍数量：-");
            }
        }
    }

    /**
     * Builds the firm_info account request from the stored user and session ids, with no product
     * field.
     */
    private String createXmlParamAssert() {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"firm_info\">\n" +
                "<USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</USER_ID>\n" +
                "<SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }
}
