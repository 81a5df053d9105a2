/*
 * Shows a full-screen bottom popup where the user takes an existing auction order. The constructor
 * stores the order data, and init builds and configures the PopupWindow and dims the activity.
 * addHeadSelectWindowView then inflates the layout, fills it from the AreaItemBean and picks
 * colours and labels by type, and the confirm button posts an XML order request built by
 * createBuyParam. The activity is shared state: its background alpha is lowered on open and
 * restored by the dismiss listener, and the request is bound to its DESTROY event.
 */
package com.elnonor.auction.widget;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnonor.auction.R;
import com.elnonor.auction.bean.AreaItemBean;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class TradePopWindow {

    /**
     * Only 2 switches the layout to the green branch. Only 1 makes createBuyParam send 2 in
     * BUY_SELL and SETTLE_BASIS; any other value sends 1 there.
     */
    private int type = 1;//1摘卖 2 摘买

    private final BaseAppCompatActivity activity;

    private PopupWindow mPopupWindowHeadSelect = null;

    String code;

    AreaItemBean areaItemBean;

    String productName;

    public TradePopWindow(BaseAppCompatActivity activity, View view, int type, String code, AreaItemBean areaItemBean, String productName) {
        this.activity = activity;
        this.type = type;
        this.code = code;
        this.areaItemBean = areaItemBean;
        this.productName = productName;
        // init must run before showAtLocation because it creates the window and sets its content
        // view. BOTTOM with zero offsets places the full-screen popup in the window of the passed
        // view.
        init();
        /**
         * 显示
         */
        mPopupWindowHeadSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 初始化弹窗
     */
    private void init() {
        mPopupWindowHeadSelect = new PopupWindow(activity);
        mPopupWindowHeadSelect.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindowHeadSelect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that the outside-touch and focus settings below can
        // dismiss the popup when the user touches outside it.
        mPopupWindowHeadSelect.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowHeadSelect.setAnimationStyle(R.style.PopupWindowAnim);
        mPopupWindowHeadSelect.setFocusable(true);
        mPopupWindowHeadSelect.setOutsideTouchable(true);
        // Runs on every way the popup closes (close icon, outside touch, back key, successful
        // order), undoing the 0.4 dimming applied in init.
        mPopupWindowHeadSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.backgroundAlpha(1f);
            }
        });
        /**
         * 背景变暗
         */
        activity.backgroundAlpha(0.4f);


        addHeadSelectWindowView();
    }

    /**
     * Type 0 parses the text as an int, any other type as a double, so "2.5" becomes "3.5". Empty
     * or unparsable text resets the field to "1" instead of throwing.
     */
    private void add(EditText editText, int type) {
        String s = editText.getText().toString().trim();
        try {
            if (type == 0) {
                editText.setText((Integer.parseInt(s) + 1) + "");
            } else {
                editText.setText((Double.parseDouble(s) + 1) + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            editText.setText("1");
        }
    }

    /**
     * In integer mode the result is clamped to at least 1, so "1" stays "1"; double mode has no
     * floor, so "0.5" becomes "-0.5". Unparsable text resets the field to "1".
     */
    private void sub(EditText editText, int type) {
        String s = editText.getText().toString().trim();
        try {
            if (type == 0) {
                editText.setText(Math.max(1, Integer.parseInt(s) - 1) + "");
            } else {
                editText.setText((Double.parseDouble(s) - 1) + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            editText.setText("1");
        }
    }

    /**
     * 加载摘单弹窗布局
     */
    public void addHeadSelectWindowView() {
        // Inflated with a null parent, so the window size comes from the MATCH_PARENT width and
        // height set on the popup in init.
        final View heightView = LayoutInflater.from(activity)
                .inflate(R.layout.pw_trade_take, null);

        RelativeLayout rl_pw_root = heightView.findViewById(R.id.rl_pw_root);
        // The empty listener makes the root clickable, so taps on it are consumed and do nothing.
        rl_pw_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        heightView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowHeadSelect.dismiss();
            }
        });
        TextView tv_title = heightView.findViewById(R.id.tv_title);

        TextView tv_pn = heightView.findViewById(R.id.tv_pn);
        Button btn_confirm = heightView.findViewById(R.id.btn_confirm);
        RelativeLayout rl_title = heightView.findViewById(R.id.rl_title);
        TextView tv_name = heightView.findViewById(R.id.tv_name);
        TextView tv_code = heightView.findViewById(R.id.tv_code);
        TextView tv_user_name = heightView.findViewById(R.id.tv_user_name);
        TextView tv_price = heightView.findViewById(R.id.tv_price);
        EditText et_num = heightView.findViewById(R.id.et_num);
        TextView tv_sub = heightView.findViewById(R.id.tv_sub);
        TextView tv_add = heightView.findViewById(R.id.tv_add);
        TextView tv_can_buy = heightView.findViewById(R.id.tv_can_buy);
        TextView tv_min = heightView.findViewById(R.id.tv_min);

        tv_user_name.setText("客户名称：" + areaItemBean.getBN());
        tv_price.setText(areaItemBean.getOP() + "");
        tv_pn.setText("拍卖单号：" + areaItemBean.getON());
        tv_name.setText(productName + "");
        tv_code.setText("代码：" + code);
        // Both buttons step et_num in integer mode, so sub never takes the quantity below 1.
        tv_sub.setOnClickListener((v) -> sub(et_num, 0));
        tv_add.setOnClickListener((v) -> add(et_num, 0));

        //1摘卖 2 摘买
        if (type == 2) {
            // Type 2 colours the title bar, price and button green; every other type falls to the
            // red branch below.
            rl_title.setBackgroundColor(activity.getResources().getColor(R.color.green_common));
            tv_price.setTextColor(activity.getResources().getColor(R.color.green_common));
            btn_confirm.setBackground(activity.getResources().getDrawable(R.drawable.circular_bt_bg_green));
            tv_title.setText("摘委拍");
            tv_can_buy.setText("可竞买数量：" + areaItemBean.getSQ());
            tv_min.setText("最小竞买数量：1");

        } else {
            rl_title.setBackgroundColor(activity.getResources().getColor(R.color.red_common));
            tv_price.setTextColor(activity.getResources().getColor(R.color.red_common));
            btn_confirm.setBackground(activity.getResources().getDrawable(R.drawable.circular_bt_bg_red));
            tv_title.setText("摘竞买");
            tv_can_buy.setText("可委拍数量：" + areaItemBean.getSQ());
            tv_min.setText("最小委拍数量：1");
        }
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here. The trimmed text goes to confirm without numeric
                // parsing, and createBuyParam HTML-escapes it.
                String s = et_num.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    activity.showToast("数量不能为空");
                    return;
                }
                confirm(s, btn_confirm);
            }
        });


        mPopupWindowHeadSelect.setContentView(heightView);

    }

    private void confirm(String s, Button btn_confirm) {
        // Disabling the button blocks repeated submissions while the request is in flight; each
        // callback below re-enables it.
        btn_confirm.setEnabled(false);
        // Binding to the activity's DESTROY event stops the callbacks, which touch the activity
        // and the popup, once the activity is destroyed.
        RequestUtils.postXml(createBuyParam(s), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String msg) {
                        activity.showToast(msg);
                        btn_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onSuccessResult(String result) {
                        super.onSuccessResult(result);

                        // The reply is read through GsonUtil into CommonXmlBackBean. RETCODE "0"
                        // closes the popup, which also restores the background through the dismiss
                        // listener; otherwise the server's MESSAGE is shown and the popup stays
                        // open for another try.
                        CommonXmlBackBean commonBackBean = GsonUtil.GsonToBean(result, CommonXmlBackBean.class);
                        if ("0".equals(commonBackBean.getRETCODE())) {
                            activity.showToast("摘单成功");
                            mPopupWindowHeadSelect.dismiss();
                        } else {
                            activity.showToast(commonBackBean.getMESSAGE());
                        }
                        btn_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        activity.showToast(e.getMessage());
                        btn_confirm.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base handling first, then re-enables the button.
                        super.onError(e);
                        btn_confirm.setEnabled(true);
                    }
                });
    }

    /**
     * Builds the ordersubmit XML body. USER_ID and SESSION_ID come from shared preferences, with
     * an empty string if absent, and CUSTOMER_ID is USER_ID with "00" appended. COMMODITY_ID is
     * code with a "99" prefix, and PRICE and PN come from the bean's OP and ON. Only QTY is
     * HTML-escaped.
     */
    private String createBuyParam(String s) {
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"ordersubmit\">\n" +
                "<USER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</USER_ID>\n" +
                "<TRADER_ID></TRADER_ID>" +
                "<CUSTOMER_ID>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "00" + "</CUSTOMER_ID>" +
                "<BUY_SELL>" + (type == 1 ? 2 : 1) + "</BUY_SELL>\n" +
                "<COMMODITY_ID>" + "99" + code + "</COMMODITY_ID>\n" +
                "<PRICE>" + areaItemBean.getOP() + "</PRICE>\n" +
                "<QTY>" + TextUtils.htmlEncode(s) + "</QTY>\n" +
                "<PN>" + areaItemBean.getON() + "</PN>" +
                "<OPT>2</OPT>" +
                "<SETTLE_BASIS>" + (type == 1 ? 2 : 1) + "</SETTLE_BASIS>\n" +
                "<CLOSEMODE>1</CLOSEMODE>" +
                "<TIMEFLAG></TIMEFLAG>" +
                "<L_PRICE></L_PRICE>\n" +
                "<SESSION_ID>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</SESSION_ID>\n" +
                "<BILLTYPE>0</BILLTYPE>" +
                "</REQ></MEBS_MOBILE>";
    }


}
