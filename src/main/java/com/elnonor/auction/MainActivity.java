/*
 * Hosts three tabs in a ViewPager driven by a bottom RadioGroup, and on start checks the stored
 * session, requests permissions, asks the server about app updates and fetches the account's asset
 * detail through an XML request. The radio listener and the page listener each move the other, so
 * either side can change the tab. Update handling spans calls: checkVersion stores the link and
 * update kind, and the EventBus handlers UpDateMsg and WebUpDateUrlBackMsg later read them
 * together with the shown dialog.
 */
package com.elnonor.auction;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elnonor.auction.bean.AssertDetailBean;
import com.elnonor.auction.bean.BannerBean;
import com.elnonor.auction.bean.UpDateMsgBean;
import com.elnonor.auction.bean.VersionBean;
import com.elnonor.auction.bean.WebUpDateUrlBackMsgBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.fragment.AuctionFragment;
import com.elnonor.auction.fragment.HomeFragment;
import com.elnonor.auction.fragment.MyFragment;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBack;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.service.DownloadFileService;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.MPermissionUtils;
import com.elnonor.auction.utils.MobilePhoneDeviceInfo;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.elnonor.auction.utils.StatusBarUtil;
import com.elnonor.auction.widget.CustomViewPager;
import com.elnonor.auction.widget.OngoingUpdateDialog;
import com.elnonor.auction.widget.UpDateDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseAppCompatActivity {

    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_auction)
    RadioButton rb_auction;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Pages in tab order, with 0 for home, 1 for auction and 2 for personal; both listeners and
     * the HomeFragment cast rely on this order.
     */
    private ArrayList<BaseFragment> mFragmentList;

    VpAdapter vpAdapter;

    private List<BannerBean> bannerBeans;
    private String strLink;
    /**
     * True when the next back press only warns; false during the two-second window in which a
     * second press finishes the activity.
     */
    private boolean isKeycodeBack = true;
    private UpDateDialog mUpDateDialog;


    public AssertDetailBean assertDetailBean;
    /**
     * Update kind from the last version check, set only for status 1 or 2; WebUpDateUrlBackMsg
     * uses it to choose a background download or the blocking progress dialog.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Runs first so a bad session opens the login screen at once; the steps below still run in
        // this activity.
        isLogin();
        StatusBarUtil.setStatusBarMode(this, true, R.color.colorWhiteMain);
        checkPermissions();
        checkVersion();
        getAssertDetail();
        // Must come before the adapter is built, since VpAdapter reads mFragmentList for its pages
        // and count.
        initFragment();
        viewPager.setPagingEnabled(false);
        // Swiping is off, so pages change only through code, and a limit of 5 is above the three
        // pages, so all tabs stay alive while switching.
        viewPager.setOffscreenPageLimit(5);
        vpAdapter = new VpAdapter(getSupportFragmentManager());
        viewPager.setAdapter(vpAdapter);

        initListener();
    }

    /**
     * Zero, negative or unparseable SESSION_ID values (parseLong throws and the catch handles it)
     * all open the login route; for example "42" passes and "-1" does not.
     */
    private void isLogin() {
        SharedPreferencesUtils mInstance=SharedPreferencesUtils.getInstance();
        try {
            long id=Long.parseLong(mInstance.getString("SESSION_ID",""));
            if(id <= 0){
                baseStartActivity("/auction/LoginActivity");
            }
        }catch (Exception e){
            baseStartActivity("/auction/LoginActivity");
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    private int position = 0;

    private void initListener() {
        // Checked before the listener is attached, so this initial check does not call
        // setCurrentItem.
        rg_main.check(R.id.rb_home);
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // An id not listed leaves position at its previous value, so the pager goes back
                // to that page.
                switch (checkedId) {
                    case R.id.rb_home:
                        position = 0;
                        break;
                    case R.id.rb_auction:
                        position = 1;
                        break;
                    case R.id.rb_personal:
                        position = 2;
                        break;
                }

                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectedPosition) {

                // Mirrors the page into the radio group, which matters when the page is set from
                // code such as switchTab; the personal tab sets the status bar with false and the
                // primary colour, the others with true and white.
                switch (selectedPosition) {
                    case 0:
                        StatusBarUtil.setStatusBarMode(MainActivity.this, true, R.color.colorWhiteMain);
                        rg_main.check(R.id.rb_home);
                        // Returning to home scrolls the HomeFragment at index 0 back to the top.
                        HomeFragment homeFragment = (HomeFragment) mFragmentList.get(0);
                        if (homeFragment != null) {
                            homeFragment.scrollTop();
                        }
                        break;
                    case 1:
                        StatusBarUtil.setStatusBarMode(MainActivity.this, true, R.color.colorWhiteMain);
                        // Asks subscribers of RequestHighLowData to reload each time the auction
                        // tab is shown.
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.RequestHighLowData));
                        rg_main.check(R.id.rb_auction);
                        break;
                    case 2:
                        StatusBarUtil.setStatusBarMode(MainActivity.this, false, R.color.colorPrimary);
                        rg_main.check(R.id.rb_personal);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the fixed fragments by index; mFragmentList must exist and keep its order while the
     * adapter is attached.
     */
    class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }


    /**
     * The response status picks the action: 0 does nothing, 1 shows a dismissable update dialog, 2
     * shows one that cannot be cancelled and whose back key closes the app; any other value is
     * ignored.
     */
    private void checkVersion() {
        // Bound to the DESTROY event, so the subscription is disposed before any callback could
        // reach a destroyed activity.
        RequestUtils.post()
                .url("/api/app/wenjiao/version")
                .addParams("version", MobilePhoneDeviceInfo.getVersionName(this))
                .addParams("platform", "android")
                .build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {

                    @Override
                    protected void onError(String s) {
                        showToast(s);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        VersionBean versionBean = GsonUtil.GsonToBean(s, VersionBean.class);
                        int status = versionBean.getData().getStatus();
                        // Saved for every status, because UpDateMsg later opens the update page
                        // with this link.
                        strLink = versionBean.getData().getLink();
                        switch (status) {
                            case 0:

                                break;
                            case 1:
                                type = status;

                                mUpDateDialog = new UpDateDialog(MainActivity.this, R.style.Dialog, false, versionBean.getData(), "main");
                                mUpDateDialog.show();
                                break;
                            case 2:
                                type = status;
                                // Forced update: passes true instead of false, blocks cancelling
                                // and installs keyListener so back exits instead of dismissing.
                                mUpDateDialog = new UpDateDialog(MainActivity.this, R.style.Dialog, true, versionBean.getData(), "main");
                                mUpDateDialog.setOnKeyListener(keyListener);
                                mUpDateDialog.setCancelable(false);
                                mUpDateDialog.show();
                                break;
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showToast(e.getMessage());
                    }

                });

    }

    /**
     * Only the first back press (repeat count 0) dismisses the forced dialog and finishes the
     * activity; repeats and other keys return false and go on.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                if (mUpDateDialog.isShowing()) {
                    mUpDateDialog.dismiss();
                }

                finish();
                return true;
            } else {
                return false;
            }
        }
    };


    /**
     * Builds new fragments on each call, in the order the radio ids map to in initListener.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();

        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new AuctionFragment());
        mFragmentList.add(new MyFragment());

    }


    /**
     * A grant needs no follow-up; a denial only shows the tips dialog and the app carries on.
     */
    private void checkPermissions() {
        final String[] perms =new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        MPermissionUtils.requestPermissionsResult(this, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(MainActivity.this);
            }
        }, perms);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each press schedules a reset after 2000 ms: a press at 0 s warns, another at 1.5 s
            // finishes, one at 2.5 s warns again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isKeycodeBack = true;
                }
            }, 2000);

            if (isKeycodeBack)           {
                showToast("再按一次返回键退出应用");
                isKeycodeBack = false;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //获取首页资产详情
    public void getAssertDetail() {
        // Sends the body from createXmlParamAssert to a fixed host and path, bound to DESTROY like
        // checkVersion.
        RequestUtils.postXml(createXmlParamAssert(), "http://203.0.113.1:16928")
                .url("/tradeweb/mobileServlet")
                .build()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {

                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccessResultList(String jsonString) {
                        // Only a successful result list replaces the bean; errors keep the
                        // previous value, which is null before the first success.
                        assertDetailBean = GsonUtil.GsonToBean(jsonString, AssertDetailBean.class);

                    }

                    @Override
                    protected void onCallBackError(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }

                });
    }

    /**
     * Reads USER_ID and SESSION_ID from preferences on every call, so a request sent after login
     * carries the saved values; the body declares GB2312 encoding.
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


    /**
     * 选择首页跳转
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(CommonEvent event) {
        // This local holds the event kind and hides the field of the same name used for updates.
        int type = event.getType();
        // Both the buy and the sell event open the auction tab with a smooth scroll; the following
        // check makes the radio listener ask for the page already shown.
        if (type == CommonEvent.SwitchBuyTab || type == CommonEvent.SwitchSellTab) {//购入、出售
            viewPager.setCurrentItem(1, true);
            rg_main.check(R.id.rb_auction);
        }
        // Each CommonEvent reaches both switchTab and loginSuccess, and each removes it from the
        // sticky cache whatever its kind.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CommonEvent event) {

        if (event.getType() == CommonEvent.LoginSuccess) {
            getAssertDetail();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WebUpDateUrlBackMsg(WebUpDateUrlBackMsgBean mWebUpDateUrlBackMsgBean) {
        // The URL used comes from the message, not from strLink.
        if (mWebUpDateUrlBackMsgBean.isUpdate()) {

            String strUrl = mWebUpDateUrlBackMsgBean.getUrl();

            // Type 1 starts DownloadFileService with the URL and closes the dialog; any other
            // value closes it and shows a non-cancellable OngoingUpdateDialog for the URL.
            if (type == 1) {
                showToast("开始下载...");

                Intent mDownLoadIntent = new Intent(MainActivity.this, DownloadFileService.class);
//         开启服务
                mDownLoadIntent.putExtra("url", strUrl);
                startService(mDownLoadIntent);

                mUpDateDialog.dismiss();


            } else {//type==2

                mUpDateDialog.dismiss();
                OngoingUpdateDialog mOngoingUpdateDialog = new OngoingUpdateDialog(MainActivity.this, R.style.Dialog, strUrl);
                mOngoingUpdateDialog.setCancelable(false);
                mOngoingUpdateDialog.show();

            }

        }
        EventBus.getDefault().removeStickyEvent(mWebUpDateUrlBackMsgBean);
    }


    /**
     * Answer from the update dialog: when ismMianAndSet is true, yes asks for storage access and
     * then opens the update web page with strLink, and no dismisses the dialog; other messages are
     * only cleared from the sticky cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDateMsg(UpDateMsgBean mUpDateMsgBean) {
        boolean mUpDateMsg = mUpDateMsgBean.ismUpDateMsg();

        if (mUpDateMsgBean.ismMianAndSet()) {
            if (mUpDateMsg == true) {

                final String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                MPermissionUtils.requestPermissionsResult(this, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        baseStartActivityWith("/common/WebLoadingUpdateActivity")
                                .withString("mMianAndSet", "main")
                                .withString("strUrl", strLink).navigation();
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(MainActivity.this);
                    }
                }, perms);
            } else
                mUpDateDialog.dismiss();
        }
        EventBus.getDefault().removeStickyEvent(mUpDateMsgBean);
    }


}
