/*
 * Runs a pick-up flow against a remote XML servlet in four calls: the product list on start, the
 * store list for a chosen product, a registration request, then a delivery request that carries
 * the code the registration returned. Tapping a product or store in a single-choice dialog updates
 * the selection ids, selectBill and the text views at once. Choosing a new product clears the
 * store selection, so the store list has to be fetched again. The confirm button stays disabled
 * while the two-step submit is in flight. Every request is tied to the activity lifecycle through
 * bindUntilEvent(DESTROY).
 */
package com.elnonor.auction.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.BillProductBean;
import com.elnonor.auction.bean.BillProductBeanS;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.bean.StoreBean;
import com.elnonor.auction.bean.StoreBeanS;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.DateUtil;
import com.elnonor.auction.utils.DialogUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提货界面
 */
@Route(path = "/auction/TakeGoodsActivity")
public class TakeGoodsActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_store_num)
    TextView tv_store_num;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.et_contract)
    EditText et_contract;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * Filled by getProduct. findProductByName looks up a tapped dialog entry in it by name.
     */
    private List<BillProductBean.RECBean> billProducts;
    private BillProductBean.RECBean selectBill;
    /**
     * Rebuilt on every successful store fetch. It holds records from the list-shaped reply and
     * from the single-record reply alike.
     */
    private ArrayList<StoreBean.RECBean> storeList;
    /**
     * The names are in the same order as billProducts, so a dialog index and a list index point to
     * the same product.
     */
    String[] productNames;
    String[] storeNames;
    /**
     * An empty string means nothing is selected; getStore uses this as its precondition.
     */
    String selectProductId = "";
    String selectStoreId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_goods;
    }

    @Override
    protected void initView() {
        setTitle("提货");
        // Only the product list is fetched on start. The store list needs a product id, so it
        // waits until a product is chosen.
        getProduct();
    }

    private void getStore() {
        if (TextUtils.isEmpty(selectProductId)) {
            showToast("请先选择商品");
            return;
        }
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callbacks below never touch views that are gone.
        RequestUtils.postXml(createXmlParamStore(), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileBillServlet")
                .build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String error) {
                        showToast(error);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    protected void onSuccessResultList(String response) {
                        super.onSuccessResultList(response);
                        storeList = new ArrayList<>();
                        // The reply is first parsed with REC as a list. If that throws, it is
                        // parsed again as StoreBeanS, whose REC is a single record, and the result
                        // becomes a one-element list.
                        try {
                            StoreBean storeBean = GsonUtil.GsonToBean(response, StoreBean.class);
                            storeList.addAll(storeBean.getREC());
                        } catch (Exception e) {
                            StoreBeanS storeBeanS = GsonUtil.GsonToBean(response, StoreBeanS.class);
                            storeList.add(storeBeanS.getREC());
                            e.printStackTrace();
                        }
                        // On an empty reply storeNames is not rebuilt. After a product change it
                        // stays null, and showStoreDialog then refuses to open.
                        if (storeList.size() > 0) {
                            storeNames = new String[storeList.size()];
                            for (int i = 0; i < storeList.size(); i++) {
                                storeNames[i] = storeList.get(i).getWA_N();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_select_store, R.id.rl_select_product, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_store:
                showStoreDialog();
                break;
            case R.id.rl_select_product:
                showProductDialog();
                break;
            case R.id.bt_confirm:
                storeRegister();
                break;
        }
    }

    //第一步
    private void storeRegister() {
        // Without a chosen product there is no id or name to register, so the tap does nothing.
        if (selectBill == null) {
            return;
        }
        // The button is disabled here. It is re-enabled on every failure path, and on success only
        // once confirm has finished.
        bt_confirm.setEnabled(false);
        String amount = et_money.getText().toString().trim();
        RequestUtils.postXml(createXmlRegParam(selectBill.getCO_I(), selectBill.getCO_N(), amount, selectStoreId), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileBillServlet")
                .build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String error) {
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onSuccessResult(String response) {
                        super.onSuccessResult(response);
                        CommonXmlBackBean commonXmlBackBean = GsonUtil.GsonToBean(response, CommonXmlBackBean.class);
                        String message = commonXmlBackBean.getMESSAGE();
                        // A RETCODE that is not a decimal long makes parseLong throw inside this
                        // callback.
                        long retCode = Long.parseLong(commonXmlBackBean.getRETCODE());
                        // A positive code is the value that the delivery request sends as B_I. For
                        // example, "1234" leads to confirm("1234"), while "0" or "-3" shows the
                        // message and re-enables the button.
                        if (retCode > 0) {
                            confirm(commonXmlBackBean.getRETCODE());
                        } else {
                            showToast(message);
                            bt_confirm.setEnabled(true);
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        bt_confirm.setEnabled(true);
                    }
                });
    }

    private void showStoreDialog() {
        // storeNames stays null until a store fetch succeeds for the current product.
        if (storeNames == null || storeNames.length == 0) {
            showToast("商品信息尚未获取到");
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View titleView = View.inflate(this, R.layout.alert_cus_title, null);
        TextView tv_title = titleView.findViewById(R.id.tv_title);
        tv_title.setText("选择仓库");
        builder.setCustomTitle(titleView);
        // An index of -1 means no item starts checked. A tap applies the selection at once, before
        // the dialog is dismissed.
        builder.setSingleChoiceItems(storeNames, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                findStoreByName(storeNames[which]);
            }
        });
        // The positive button only dismisses, because the tap handler has already stored the
        // selection.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    private void showProductDialog() {
        if (productNames == null || productNames.length == 0) {
            showToast("商品信息尚未获取到");
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View titleView = View.inflate(this, R.layout.alert_cus_title, null);
        TextView tv_title = titleView.findViewById(R.id.tv_title);
        tv_title.setText("选择商品");
        builder.setCustomTitle(titleView);
        builder.setSingleChoiceItems(productNames, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                findProductByName(productNames[which]);
            }
        });
        // Only this button starts the store fetch. Closing the dialog another way keeps the chosen
        // product but loads no stores.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getStore();
            }
        });
        builder.show();
    }

    private void findProductByName(String name) {
        for (BillProductBean.RECBean recBean : billProducts) {
            // Matching is by display name, so if two products share a name, the first one in
            // billProducts wins.
            if (recBean.getCO_N().equals(name)) {
                // another product's stores don't hold this one
                if (!recBean.getCO_I().equals(selectProductId)) {
                    selectStoreId = "";
                    storeNames = null;
                    tv_store.setText("");
                    tv_store_num.setText("");
                }
                // selectProductId is updated only after the comparison above, so picking the same
                // product again keeps the chosen store.
                selectProductId = recBean.getCO_I();
                selectBill = recBean;
                tv_product.setText(name);
                break;
            }
        }
    }

    private void findStoreByName(String name) {
        // As with products, a duplicate store name picks the first match.
        for (StoreBean.RECBean recBean : storeList) {
            if (recBean.getWA_N().equals(name)) {
                selectStoreId = recBean.getWA_I();
                tv_store.setText(name);
                // HOLD is shown exactly as it comes back from the server, with no formatting.
                tv_store_num.setText(recBean.getHOLD());
                break;
            }
        }
    }

    /**
     * billNum is the positive RETCODE from the registration step. Contact, phone and address are
     * trimmed and escaped inside createXmlParam.
     */
    private void confirm(String billNum) {
        RequestUtils.postXml(createXmlParam(et_contract.getText().toString().trim(), billNum, et_phone.getText().toString().trim(), et_address.getText().toString().trim()), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileBillServlet")
                .build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String error) {
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onSuccessResult(String response) {
                        super.onSuccessResult(response);
                        CommonXmlBackBean commonXmlBackBean = GsonUtil.GsonToBean(response, CommonXmlBackBean.class);
                        String message = commonXmlBackBean.getMESSAGE();
                        // Only the exact string "0" counts as success here, unlike the
                        // registration step, which needs a positive code.
                        if ("0".equals(commonXmlBackBean.getRETCODE())) {
                            showToast("操作成功");
                            finish();
                        } else {
                            showToast(message);
                        }
                        // The button is re-enabled in both branches. After success, finish has
                        // already been called, so this only matters on the error branch.
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        bt_confirm.setEnabled(true);
                    }
                });
    }

    private void getProduct() {
        // The loading dialog is dismissed on all three callback paths: server error, transport
        // error and success.
        DialogUtils.showDialogLoading(this);
        RequestUtils.postXml(createXmlParamProduct(), "http://203.0.113.10:16928")
                .url("/tradeweb/mobileBillServlet")
                .build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onError(String error) {
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccessResultList(String response) {
                        super.onSuccessResultList(response);
                        DialogUtils.dismissDialogLoading();
                        // The same two-step parse as in getStore: list-shaped first, then the
                        // single-record BillProductBeanS.
                        billProducts = new ArrayList<>();
                        try {
                            BillProductBean billProductBean = GsonUtil.GsonToBean(response, BillProductBean.class);
                            billProducts.addAll(billProductBean.getREC());
                        } catch (Exception e) {
                            BillProductBeanS billProductBeanS = GsonUtil.GsonToBean(response, BillProductBeanS.class);
                            billProducts.add(billProductBeanS.getREC());
                            e.printStackTrace();
                        }

                        // When no products come back, productNames stays null and
                        // showProductDialog shows its toast instead of a dialog.
                        if (billProducts.size() > 0) {
                            productNames = new String[billProducts.size()];
                            for (int i = 0; i < billProducts.size(); i++) {
                                productNames[i] = billProducts.get(i).getCO_N();
                            }
                        }
                    }
                });
    }

    /**
     * The user id and session id come from SharedPreferences, with an empty string if unset. The
     * three free-text fields are escaped; billNum is not.
     */
    private String createXmlParam(String contract, String billNum, String phone, String address) {
        return "<?xml version=\"1.0\" encoding = \"GBK\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"delivery\">\n" +
                "<U>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</U>\n" +
                "<B_I>" + billNum + "</B_I>\n" +
                "<D_N>" + escapeXml(contract) + "</D_N>\n" +
                "\t\t\t\t<SEX></SEX><ID></ID><P>" + escapeXml(phone) + "</P>\n" +
                "<P_C>1</P_C>\n" +
                "<C_E>1</C_E>\n" +
                "<A_D>" + escapeXml(address) + "</A_D>\n" +
                "<S_I>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</S_I>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    /**
     * Escapes user input so it cannot change the structure of the request XML.
     */
    private String escapeXml(String s) {
        // The callers pass getText().toString().trim(), so null never reaches here from this
        // class.
        if (s == null) {
            return null;
        }
        // The ampersand is replaced first. Otherwise the & in an entity added later would be
        // escaped again: "a<b" would turn into "a&amp;lt;b" instead of "a&lt;b".
        return s.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private String toGBK(String s) {
        String encoded = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
        String gbkStr = null;
        try {
            gbkStr = new String(s.getBytes(), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * 获取提货商品后的全部商品
     */
    private String createXmlParamProduct() {
        // Needs no selection, only the stored user and session ids.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"commodityList\">\n" +
                "<U>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</U>\n" +
                "<S_I>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</S_I>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    /**
     * 获取对应商品的仓库
     */
    private String createXmlParamStore() {
        // Reads selectProductId directly, so it is valid only after getStore has checked that the
        // id is not empty.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "\t<MEBS_MOBILE>\n" +
                "\t\t<REQ name=\"warehouseList\">\n" +
                "<U>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</U>\n" +
                "<C_I>" + selectProductId + "</C_I>\n" +
                "<S_I>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</S_I>\n" +
                "\t\t</REQ>\n" +
                "\t</MEBS_MOBILE>";
    }

    //第一步
    private String createXmlRegParam(String proId, String proName, String amount, String storeId) {
        // amount is used for both D_R and D_Q. proId, proName and storeId come from the selected
        // records and are inserted without escaping.
        return "<?xml version=\"1.0\" encoding = \"GB2312\"?>\n" +
                "<MEBS_MOBILE>\n" +
                "    <REQ name=\"bill_loading_register\">\n" +
                "        <U>" + SharedPreferencesUtils.getInstance().getString("USER_ID", "") + "</U>\n" +
                "        <C_I>" + proId + "</C_I>\n" +
                "        <C_N>" + proName + "</C_N>\n" +
                "        <W_I>" + storeId + "</W_I>\n" +
                "        <D_R>" + escapeXml(amount) + "</D_R>\n" +
                "        <D_Q>" + escapeXml(amount) + "</D_Q>\n" +
                "        <D_D>" + DateUtil.stampToDateMMSS(new Date().getTime() + "") + "</D_D>\n" +
                "        <S_I>" + SharedPreferencesUtils.getInstance().getString("SESSION_ID", "") + "</S_I>\n" +
                "    </REQ>\n" +
                "</MEBS_MOBILE>";
    }

    @Override
    protected void initData() {
    }
}
