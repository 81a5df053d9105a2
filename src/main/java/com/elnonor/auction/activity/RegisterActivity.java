/*
 * Collects a registration form, checks it locally and posts it to an account-opening endpoint. The
 * form holds name, ID number, phone, bank card number, an optional invite code and a broker
 * choice. initView builds a drop-down with two items, each setting brokerId and the label shown in
 * et_code. onClick sends the confirm button to register, the arrow and organization row to the
 * drop-down, and two text links to a web page route. register stops at the first invalid field
 * with a toast, otherwise an anonymous Geter supplies the URL and parameters and passes the parsed
 * reply to fillData, which maps the result code to a message.
 */
package com.elnonor.auction.activity;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.RegisterBackBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.tools.Geter;
import com.elnonor.auction.utils.CustomPopupWindow;
import com.elnonor.auction.utils.DensityUtils;
import com.elnonor.auction.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/auction/RegisterActivity")
public class RegisterActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    TextView et_code;

    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;

    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    CustomPopupWindow popupWindow;

    private RegisterBackBean registerBackBean;
    /**
     * Broker code sent with the registration. It starts equal to the first drop-down item's value,
     * so a user who never opens the drop-down still sends one. Either item listener in initPopDraw
     * overwrites it.
     */
    String brokerId="30001";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("注册");

        initPopDraw();
    }


    @OnClick({R.id.bt_confirm, R.id.iv_down, R.id.tv_protocol, R.id.ll_select_organization,R.id.tv_select_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm://注册

                register();

                break;
            case R.id.iv_down://选择证券公司
            case R.id.ll_select_organization:
                // The drop-down is anchored under et_code, the same view that receives the picked
                // broker's label.
                popupWindow.showAsDropDown(et_code);
                break;
            case R.id.tv_protocol://协议

                jumpWebUrl("https://auction.example/h5/pages/content/article?id=15");
                break;

            case R.id.tv_select_bank://选择银行
                jumpWebUrl("https://ebank.sdb.com.cn/corporbank/perRegedit.do?MainAcctId=YOUR_MAIN_ACCT_ID");
                break;
        }
    }

    /**
     * Opens the shared web page route, passing the given url and a fixed title as string extras.
     */
    private void jumpWebUrl(String url){
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", url)
                .withString("title", "注册")
                .navigation();
    }

    private void register(){

        // The checks run in this order and return at the first failure, so only one toast shows:
        // agreement box, name, ID number, phone, bank number. Name and ID are not trimmed, so a
        // field holding only spaces passes. Phone and bank number are trimmed before the emptiness
        // check.
        if (!cb_protocol.isChecked()){
            showToast("请勾选用户协议");
            return;
        }
        String name=et_name.getText().toString();
        if (TextUtils.isEmpty(name)){
            showToast("姓名不能为空");
            return;
        }
        String id=et_id.getText().toString();
        if (TextUtils.isEmpty(id)){
            showToast("身份证不能为空");
            return;
        }

        String phone=et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            showToast("手机号码不能为空");
            return;
        }

        String bank=et_bank_num.getText().toString().trim();
        if (TextUtils.isEmpty(bank)){
            showToast("银行卡号不能为空");
            return;
        }

        // The anonymous Geter is created and not kept. Its three overrides supply the URL, the
        // form parameters and the handling of a successful reply.
        new Geter(this,true,true) {
            @Override
            protected String fillUrl() {
                return "http://203.0.113.163:16908/SelfOpenAccount/firmController.fir";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String,String> stringHashMap=new HashMap<>();
                stringHashMap.put("funcflg","fastAddFirm");
                stringHashMap.put("cardType","1");
                stringHashMap.put("businessLicenseNo","");

                // id, phone and bank are the effectively final locals checked above. The invite
                // code and brokerId are read from their fields when the parameters are filled. The
                // invite code is not validated, so an empty string is sent when it is blank.
                stringHashMap.put("cardNumber",id);
                stringHashMap.put("phone",phone);
                stringHashMap.put("bank","18");
                stringHashMap.put("bankAccount",bank);
                stringHashMap.put("brokerId",brokerId);
                stringHashMap.put("time","");
                stringHashMap.put("isCrossLine","0");
                stringHashMap.put("callbackurl","https://auction.example/api/app/partner/openAccountNotify");
                stringHashMap.put("referee",et_invite_code.getText().toString());

                // The name is encoded from getBytes() with the platform default charset.
                // Base64.DEFAULT ends the encoded text with a newline.
                stringHashMap.put("name", Base64.encodeToString(name.getBytes(), Base64.DEFAULT));
                stringHashMap.put("type","3");
                return stringHashMap;
            }

            @Override
            protected void disposeSuccess(String backData) {
                super.disposeSuccess(backData);
                // fillData expects the parsed bean to carry a data object with a result string.
                registerBackBean= GsonUtil.GsonToBean(backData, RegisterBackBean.class);
                fillData();
            }
        };

    }

    private void fillData(){
        // Only "1" counts as success. Each listed negative code gets its own toast. Any other
        // value, for example "-4", falls to default and shows nothing.
        switch ((registerBackBean.getData().getResult())){
            case "1":
                showToast("注册成功");

                // Opens the login route. This activity is not finished here, so it stays on the
                // back stack.
                baseStartActivity("/auction/LoginActivity");
                break;
            case "-1":
                showToast("注册失败，操作异常");
                break;
            case "-2":
                showToast("注册失败，交易商重复");
                break;
            case "-3":
                showToast("注册失败");
                break;
            case "-6":
                showToast("注册失败，银行账号、营业执照或者身份证号有重复");
                break;
            case "-10":
                showToast("注册失败，编译用户姓名有误，请重新添加或联系管理员");
                break;
            case "-12":
                showToast("已经完善无须再次修改");
                break;
            case "-13":
                showToast("交易商代码不存在");
                break;
            default:

                break;
        }
    }



    /**
     * Builds a drop-down 260dp wide that is focusable and closes on an outside touch. Its layout
     * must contain tv_1 and tv_2, because both are cast to TextView and given listeners. Each item
     * sets brokerId, copies its own label into et_code and dismisses the popup, so the label shown
     * and the code sent change together.
     */
    private void initPopDraw() {
        // 创建一个PopuWidow对象
        popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.drop_down_pt_select)
                .setwidth(DensityUtils.dp2px(this, 260.0f))
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .builder();

        TextView tv_guangzhou = (TextView) popupWindow.getItemView(R.id.tv_1);
        TextView tv_zhongshan = (TextView) popupWindow.getItemView(R.id.tv_2);
        tv_guangzhou.setOnClickListener(v ->{
            brokerId="30001";
            et_code.setText(tv_guangzhou.getText().toString());
            popupWindow.dismiss();
        });
        tv_zhongshan.setOnClickListener(v ->{
            brokerId="30013";

            et_code.setText(tv_zhongshan.getText().toString());
            popupWindow.dismiss();
        });
    }

}
