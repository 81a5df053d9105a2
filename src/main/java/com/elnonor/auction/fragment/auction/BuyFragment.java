/*
 * Shows the auction buy screen: an inflated header with the selected commodity's name, code, high
 * and low bids, price and quantity inputs, a percentage seek bar and two depth lists, placed above
 * the user's auction list with pull-to-refresh. The current commodity is held in productCode, set
 * by a sticky EventBus event, an auction-list click or a product-info reply, and it drives the
 * product-info and depth requests. Available funds come from the firm_info request into
 * assertDetailBean, which fillDataCanBuy and the seek bar divide by the entered price to get the
 * buyable quantity. The confirm button posts an ordersubmit XML built from the two inputs, and
 * EventBus registration spans onStart to onDestroy.
 */
package com.elnonor.auction.fragment.auction;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * One onClick serves every header button by switching on the view id, and onRefresh serves the
 * swipe layout.
 */
public class BuyFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    private TextView tv_product_name;
    private TextView tv_code;
    private TextView tv_high;
    private TextView tv_low;
    private TextView tv_can_buy;
    private TextView tv_can_volume;
    private TextView tv_total;
    TextView tv_all;
    ImageView iv_all;
    Button bt_confirm;
    /**
     * Price input; fillDataCanBuy, the seek bar, add/sub and buy all parse its trimmed text, so
     * derived values only show while it holds a plain decimal.
     */
    private EditText et_price;
    /**
     * Quantity input; the seek bar and the quantity buttons write it, and each change reruns
     * fillDataCanBuy in quantity mode.
     */
    private EditText et_num;

    /**
     * 可竞买量
     */
    private int canBuy=0;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    /**
     * Latest product-info record; it is only used to fill the header labels.
     */
    private ProductInfoBeanS.RECBean productInfo;
    private IndicatorSeekBar seekBar;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycle_layout_auction;
    }

    @Override
    protected void initData() {

    }
    /**
     * Commodity id shared by every request; it stays empty until an event, a list click or a
     * product-info reply sets it, and requests sent before then carry the empty string.
     */
    String productCode="";
    private MyAuctionList myAuctionList;

    /**
     * Hosts myAuctionList; the generated binder fills it together with ll_head, sw_refresh and
     * appbar_layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Order matters: myAuctionList must exist before initRefresh attaches its item listener, and
     * the header views must be inflated before the reply to getAssertDetail calls fillDataCanBuy
     * on et_price.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        sw_refresh.setOnRefreshListener(this);
        myAuctionList = new MyAuctionList((BaseAppCompatActivity) mContext,recyclerView);
        myAuctionList.refresh(true);
        initRefresh();

        initListHeadView();

        getAssertDetail();

    }

    /**
     * Posts a querycommodity XML request. Only a successful reply replaces productCode with pid
     * and refills the header, so a failed request keeps the previous commodity. The subscription
     * ends at the fragment's DESTROY event, so a reply arriving after that is dropped.
     */
    private void getProductInfo(String pid) {
        RequestUtils.postXml(createXmlParamPInfo(pid), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileServlet")//
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String message) {
                        showToast(message);
                    }

                    @Override
                    protected void onSuccessResultList(String result) {
                        productCode=pid;
                        ProductInfoBeanS productInfoBeanS = GsonUtil.GsonToBean(result, ProductInfoBeanS.class);
                        productInfo = productInfoBeanS.getREC();
                        fillData(productInfo);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Builds the querycommodity body. The id 860001 alone is sent with a 99 prefix; createBuyParam
     * applies the same rewrite and getDepthData strips it again. Unlike the other requests, a
     * missing USER_ID falls back to 000000000 here.
     */
    private String createXmlParamPInfo(String pid) {
        if ("860001".equals(pid)) {
            pid = "99" + pid;
        }
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"querycommodity\">\n"+
                "<USER_ID>"+ SharedPreferencesUtils.getInstance().getString("USER_ID","000000000") +"</USER_ID>\n"+ //用户ID
                "<COMMODITY_ID>" + escapeXml(pid) + "</COMMODITY_ID>\n" +  //商品ID
                "<SESSION_ID>"+SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n"+ //session_id

                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    /**
     * 竟买百分比
     */
    private void initSeekBar() {
        // Six labels match thumb positions 0 to 5, which onSeeking divides by 5 to get a fraction
        // of the funds.
        seekBar.customTickTexts(new String[]{"0", "20%", "40%", "60%", "80%","100%"});
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Quantity = available funds × position / 5 ÷ price, truncated to int. Example: UF
                // 1000, position 2 and price 8 give 400 / 8 = 50. Missing funds data or an empty
                // or non-numeric price throws, and the catch leaves et_num unchanged.
                try {
                    //总资产
                    double totalBan = Double.parseDouble(assertDetailBean.getREC().getUF());
                    //分成5分，进度y
                    double y=totalBan*seekParams.thumbPosition/5;
                    //计算数量
                    int num= (int) (y/Double.parseDouble(et_price.getText().toString().trim()));
                    // Setting et_num fires its watcher, so fillDataCanBuy runs again in quantity
                    // mode and updates the total.
                    et_num.setText(""+num);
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

    private DepthList depthList1;
    private DepthList depthList2;
    /**
     * Inflates the header layout, keeps its views in fields, wires the step buttons, the confirm
     * button, the edit watchers and the seek bar, and builds the two DepthList instances before
     * adding the header to ll_head. The watchers and request callbacks read these fields, so this
     * must run before any reply arrives.
     */
    private void initListHeadView() {
        LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.fragment_buy_head, null);
        tv_product_name =  layout.findViewById(R.id.tv_product_name);
        tv_code = layout.findViewById(R.id.tv_code);
        tv_high = layout.findViewById(R.id.tv_high);
        tv_low = layout.findViewById(R.id.tv_low);
        tv_can_buy = layout.findViewById(R.id.tv_can_buy);
        tv_can_volume = layout.findViewById(R.id.tv_can_volume);
        tv_total = layout.findViewById(R.id.tv_total);
        tv_all = layout.findViewById(R.id.tv_all);
        iv_all = layout.findViewById(R.id.iv_all);
        bt_confirm = layout.findViewById(R.id.bt_confirm);
        tv_all.setOnClickListener(this);
        iv_all.setOnClickListener(this);

        TextView tv_sub = layout.findViewById(R.id.tv_sub);
        et_price = layout.findViewById(R.id.et_price);
        et_num = layout.findViewById(R.id.et_num);
        // Type 0 marks the price field and type 1 the quantity field; fillDataCanBuy branches on
        // this value.
        editEventWatch(et_price,0);
        editEventWatch(et_num,1);
        tv_sub.setOnClickListener(this);
        TextView tv_add = layout.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        TextView bt_confirm = layout.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);


        recyclerView1 = layout.findViewById(R.id.recyclerView1);
        recyclerView2 = layout.findViewById(R.id.recyclerView2);
        seekBar=layout.findViewById(R.id.seekBar);
        initSeekBar();

        TextView tv_sub2 = layout.findViewById(R.id.tv_sub2);
        TextView tv_add2 = layout.findViewById(R.id.tv_add2);
        tv_sub2.setOnClickListener(this);
        tv_add2.setOnClickListener(this);

        // The last argument is the list type. fillDepthData later gives depthList1 the second
        // depth block and depthList2 the first.
        depthList1 = new DepthList((BaseAppCompatActivity) mContext,recyclerView1,0);
        depthList2 = new DepthList((BaseAppCompatActivity) mContext,recyclerView2,1);

        ll_head.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Runs on every edit, including text set by add, sub, the seek bar and the reset after a
     * successful order.
     */
    private void editEventWatch(EditText editText, int type) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                fillDataCanBuy(editText,type);
            }
        });
    }

    /**
     * Type 0 (price edited): parses the price; when funds are known and price > 0 it sets canBuy =
     * floor(UF / price) and shows it, then shows price × quantity as the total, or '-' if the
     * quantity won't parse. Example: UF 1000 and price 3 give canBuy 333. Type 1 (quantity
     * edited): the parsed value is the quantity, canBuy is recomputed from et_price, and the
     * formatted total is shown only while the quantity is at most canBuy; otherwise a toast warns.
     * Without funds data it calls getAssertDetail, whose reply calls back here with type 0.
     */
    private void fillDataCanBuy(EditText editText, int type) {
       double price;
       try {
           // An empty or non-numeric field lands in the outer catch, which sets the buyable label
           // to '-' for the price field and changes nothing for the quantity field.
           price=Double.parseDouble(editText.getText().toString().trim());
           if(type==0){
               if(assertDetailBean!=null){
                   //总资产
                   String totalBan = assertDetailBean.getREC().getUF();
                   if (price>0) {
                       //总可用除以价格等于可用数量
                       canBuy=(int)(Double.parseDouble(totalBan)/price);

                       tv_can_buy.setText("可竞买量："+ canBuy);
                   }
                   try {
                       tv_total.setText("总价："+ price*Double.parseDouble(et_num.getText().toString().trim()));
                   } catch (Exception e) {
                       tv_total.setText("总价：-");
                       e.printStackTrace();
                   }
               }else {
                   getAssertDetail();
               }
               return;
           }
       } catch (Exception e) {
           e.printStackTrace();
           if(type==0){
               tv_can_buy.setText("可竞买量：-");
           }
           return;
       }
       try {
           if(assertDetailBean!=null){
               //总资产
               String totalBan = assertDetailBean.getREC().getUF();
               double price1=Double.parseDouble(et_price.getText().toString().trim());
               //总可用除以价格等于可用数量
               canBuy=(int)(Double.parseDouble(totalBan)/price1);
               // When the funds are smaller than one unit of the price, canBuy is 0 and the total
               // label is left as it was.
               if (canBuy==0){
                   return;
               }
               // Here price holds the quantity parsed from et_num. With canBuy 333, a quantity of
               // 333 is accepted and 334 brings up the toast.
               if(canBuy>=price){
                   tv_total.setText("总价："+ MoneyUtils.format(new BigDecimal(price*Double.parseDouble(et_price.getText().toString().trim()))));
               }else {
                   showToast("数量不能大于可竞买量");
               }
           }else {
               getAssertDetail();
           }
       } catch (Exception e) {
           try {
               tv_total.setText("总价：-");
               e.printStackTrace();
           } catch (Exception e2) {
               e2.printStackTrace();
           }
       }
    }

    /**
     * 可用资金余额
     */
    public void getAssertDetail() {
        // Requests firm_info for the stored user and session. The reply replaces assertDetailBean
        // and reruns the price-side calculation so the buyable label matches the new funds. It is
        // called at startup, after login, and whenever fillDataCanBuy finds no funds data yet.
        RequestUtils.postXml(createXmlParamAssert(), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileServlet")//
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String message) {
                        showToast(message);
                    }

                    @Override
                    protected void onSuccessResultList(String result) {
                        assertDetailBean = GsonUtil.GsonToBean(result, AssertDetailBean.class);
                        fillDataCanBuy(et_price,0);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Latest firm_info reply; the seek bar and fillDataCanBuy read getREC().getUF() as the
     * available funds. It stays null until the first reply arrives.
     */
    private AssertDetailBean assertDetailBean;
    private CommonXmlBackBean commonXmlBackBean;
    private double currentMoney;
    /**
     * 创建xml请求参数
     */
    private String createXmlParamAssert() {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"firm_info\">\n" +
                "<USER_ID>"+SharedPreferencesUtils.getInstance().getString("USER_ID","") +"</USER_ID>\n"+ //用户ID
                "<SESSION_ID>"+SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n"+ //session_id
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    @Override
    public void onClick(View view) {
        // tv_sub and tv_add step the price by 0.01 (mode 1); tv_sub2 and tv_add2 step the quantity
        // by 1 (mode 0).
        switch (view.getId()){
            case R.id.iv_all:
            case R.id.tv_all:
                //查看我的竞卖单
                baseStartActivity("/auction/AllMyAuctionActivity");
                break;
            case R.id.bt_confirm:
                //提交订单
                buy();
                break;
            case R.id.tv_sub:
                //减少
                sub(et_price,1);
                break;
            case R.id.tv_sub2:
                //减少
                sub(et_num,0);
                break;
            case R.id.tv_add:
                //增加
                add(et_price,1);
                break;
            case R.id.tv_add2:
                //增加
                add(et_num,0);
                break;
        }
    }

    /**
     * 发起竟买交易
     */
    private void buy() {
        // Only emptiness is checked here. The text goes through escapeXml and is sent as typed,
        // and the server's RETCODE decides whether the order is accepted.
        String price = et_price.getText().toString().trim();
        String num = et_num.getText().toString().trim();
        if(TextUtils.isEmpty(price)){
            showToast("价格不能为空");
            return;
        }
        if(TextUtils.isEmpty(num)){
            showToast("数量不能为空");
            return;
        }
        // Disabled so a second submission can't start while the request runs; every callback path
        // below enables it again.
        bt_confirm.setEnabled(false);
        RequestUtils.postXml(createBuyParam(price, num), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileServlet")//
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String message) {
                        showToast(message);
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onSuccessResult(String result) {
                        super.onSuccessResult(result);
                        CommonXmlBackBean commonXmlBackBean = GsonUtil.GsonToBean(result, CommonXmlBackBean.class);
                        // RETCODE "0" counts as success. Clearing both inputs fires their
                        // watchers, and the price watcher then resets the buyable label to '-'.
                        if("0".equals(commonXmlBackBean.getRETCODE())){
                            showToast("竞买成功");
                            et_price.setText("");
                            et_num.setText("");
                        }else {
                            showToast(commonXmlBackBean.getMESSAGE());
                        }
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bt_confirm.setEnabled(true);
                    }
                });
    }



    /**
     * Builds the ordersubmit body with BUY_SELL 1 and fixed option fields. CUSTOMER_ID is the
     * stored USER_ID followed by 00, and the commodity id gets the same 99 rewrite as in
     * createXmlParamPInfo. Price, quantity and commodity id go through escapeXml.
     */
    private String createBuyParam(String price, String num) {

        String productCode = this.productCode;
        if ("860001".equals(productCode)) {
            productCode = "99" + productCode;
        }

        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"ordersubmit\">\n" +
                "<USER_ID>"+SharedPreferencesUtils.getInstance().getString("USER_ID","") +"</USER_ID>\n" +

                "<TRADER_ID></TRADER_ID><CUSTOMER_ID>"+SharedPreferencesUtils.getInstance().getString("USER_ID","")
                        +"00</CUSTOMER_ID><BUY_SELL>1</BUY_SELL>\n" +
                "<COMMODITY_ID>"+escapeXml(productCode) +"</COMMODITY_ID>\n" +
                "<PRICE>"+escapeXml(price)+"</PRICE>\n" +
                "<PN></PN><QTY>"+escapeXml(num)+"</QTY>\n" +
                "<OPT>1</OPT><SETTLE_BASIS>1</SETTLE_BASIS>\n" +

                "<CLOSEMODE>1</CLOSEMODE><TIMEFLAG></TIMEFLAG><L_PRICE></L_PRICE>\n" +

                "<SESSION_ID>"+SharedPreferencesUtils.getInstance().getString("SESSION_ID","") +"</SESSION_ID>\n"+ //session_id

                "<BILLTYPE>0</BILLTYPE></REQ></MEBS_MOBILE>";
    }

    /**
     * Replaces the five XML special characters with entities so typed text can't change the
     * element structure; for example a<b&c becomes a&lt;b&amp;c. Null comes back as null, which
     * string concatenation then inserts as the text null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Mode 0 reads the text as an integer and adds 1. Mode 1 adds 0.01 with BigDecimal, so 1.25
     * becomes exactly 1.26 before it is shown as a double. Empty or unparsable text is replaced by
     * 1, and each setText fires the field's watcher, which recomputes the totals.
     */
    private void add(EditText editText,int i) {
        String s = editText.getText().toString().trim();
       try {
           if(i==0){
               int value = Integer.parseInt(s)+1;
               editText.setText(""+value);
           }else {
               BigDecimal bigDecimal = new BigDecimal(s);
               BigDecimal add = bigDecimal.add(new BigDecimal("0.01"));
               editText.setText(""+add.doubleValue());
           }
       } catch (NumberFormatException e) {
           e.printStackTrace();
           editText.setText("1");
       }
    }

    /**
     * Counterpart of add: it subtracts 1 or 0.01 and replaces unparsable text with 1. Values can
     * go below zero; for example a quantity of 0 becomes -1 and a price of 0.01 becomes 0.0.
     */
    private void sub(EditText editText,int i) {
        String s = editText.getText().toString().trim();

        try {
            if(i==0){
                int value = Integer.parseInt(s)-1;
                editText.setText(""+value);
            }else {
                BigDecimal bigDecimal = new BigDecimal(s);
                BigDecimal add = bigDecimal.subtract(new BigDecimal("0.01"));
                editText.setText(""+add.doubleValue());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            editText.setText("1");
        }

    }

    //获取深度数据
    private void getDepthData() {
        // The depth request takes the id without the 99 prefix, so 99860001 is sent as 860001. The
        // catch covers a null productCode and leaves symbol empty.
        String symbol = "";
        try {
            symbol = productCode.startsWith("99") ? productCode.substring(2) : productCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtils.post()
                .baseUrl("https://trade.example")
                .addParams("symbol", symbol)
                .url("/api/app/data/depth")//
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String message) {
                        showToast(message);
                    }


                    @Override
                    protected void onSuccess(String result) {
                        DepthWragBean depth = GsonUtil.GsonToBean(result, DepthWragBean.class);
                        // Clearing instead of skipping removes depth rows left over from a
                        // previous commodity.
                        if(depth.getData().size()<=0){//清空数据
                            clearList(depthList1);
                            clearList(depthList2);
                        }else {
                            fillDepthData(depth);
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * 清空数据
     */
    private void clearList(DepthList depthList) {
        // Empties the adapter's own data list in place and redraws it.
        CommonAdapter adapter = depthList.getAdapter();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }


    /**
     * Expects at least two blocks, data[0] and data[1]. They are shown crosswise: the second block
     * goes to depthList1 (type 0) and the first to depthList2 (type 1).
     */
    private void fillDepthData(DepthWragBean depth) {
        List<List<List<String>>> data = depth.getData();
        List<List<String>> data1 = data.get(0);
        List<List<String>> data2 = data.get(1);

        List<DepthBean> dataList1 = createDepthData(data1);
        List<DepthBean> dataList2 = createDepthData(data2);

        depthList1.refreshMy(dataList2);
        depthList2.refreshMy(dataList1);

    }

    /**
     * Each row must hold at least two strings, used as the buy and sell values. Rows 0 to 4 get
     * the labels A to E 区间, and any later row gets no area label.
     */
    private List<DepthBean> createDepthData(List<List<String>> data1) {
        List<DepthBean> dataList=new ArrayList<>();
        for (int i = 0; i < data1.size(); i++) {
            List<String> list = data1.get(i);
            DepthBean depthBean = new DepthBean();
            depthBean.setBuy(""+list.get(0));
            depthBean.setSell(""+list.get(1));
            switch (i){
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


    @Override
    public void onRefresh() {
        // Reloads the auction list and the current commodity's info and depth. The spinner is
        // stopped right away instead of waiting for the replies.
        myAuctionList.refresh(true);
        getProductInfo(productCode);
        getDepthData();

        sw_refresh.setRefreshing(false);
    }

    /**
     * Scrolls the list to its first item. If the app bar is collapsed (non-zero offset), it resets
     * the behavior offset and expands the bar so the header for the newly chosen commodity is
     * visible.
     */
    private void scrollTop() {
        myAuctionList.recyclerView.scrollToPosition(0);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar_layout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                appbar_layout.setExpanded(true,true);
            }
        }

    }

    private void initRefresh() {
        // A tapped auction row's CO_I becomes productCode before either load starts, because
        // getDepthData reads productCode rather than taking an argument.
        myAuctionList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAuctionBean.RECBean o = (MyAuctionBean.RECBean) adapter.getData().get(position);
                productCode=o.getCO_I();
                getProductInfo(o.getCO_I());
                getDepthData();
                scrollTop();
            }
        });
        sw_refresh.setProgressViewOffset(true, -20, 100);
        sw_refresh.setOnRefreshListener(this);
        //解决刷新和折叠布局的冲突
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is enabled only while the app bar is fully expanded (offset 0 or more);
                // in any other state a downward drag expands the bar instead of refreshing.
                if (verticalOffset>= 0) {
                    sw_refresh.setEnabled(true);
                } else {
                    sw_refresh.setEnabled(false);
                }
            }
        });
        sw_refresh.setEnabled(true);
    }

    /**
     * Receives a selected home product on the main thread, shows its name and code and reloads
     * depth; product info is not requested here. The sticky copy is removed afterwards so the
     * event is not delivered again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeData(ProductHomeMyBean.DataBean myBean) {

        if(myBean!=null){
            tv_product_name.setText(myBean.getProductName());
            productCode=myBean.getProductCode();

            tv_code.setText("代码："+ productCode);
            //更新深度数据
            getDepthData();
        }

        EventBus.getDefault().removeStickyEvent(myBean);
    }
    /**
     * Any CommonEvent reloads product info here. EventBus also delivers the same event to
     * loginSuccess, since both methods take CommonEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void highLowData(CommonEvent commonEvent) {

        if(commonEvent!=null){
            getProductInfo(productCode);
        }

        EventBus.getDefault().removeStickyEvent(commonEvent);
    }

    /**
     * The code label shows productCode rather than a reply field; getProductInfo sets productCode
     * before calling this, so the two match.
     */
    private void fillData(ProductInfoBeanS.RECBean productInfo) {
        tv_code.setText("代码：" + productCode);
        tv_product_name.setText(productInfo.getCO_N());
        tv_high.setText("最高竞价：" + productInfo.getSP_U());
        tv_low.setText("最低竞价：" + productInfo.getSP_D());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CommonEvent commonEvent) {

        // Only the login-success type reloads the list, the funds and the product info; for every
        // type the sticky copy is removed.
        if(commonEvent.getType()==CommonEvent.LoginSuccess){

            myAuctionList.refresh(true);
            getAssertDetail();
            getProductInfo(productCode);
        }

        EventBus.getDefault().removeStickyEvent(commonEvent);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times during the fragment's life, and EventBus throws when an
        // object registers twice, so registration is checked first.
        try {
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
        // Unregistering in onDestroy instead of onStop keeps events arriving while the fragment is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }
}
