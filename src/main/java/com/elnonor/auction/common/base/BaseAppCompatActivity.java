/*
 * Abstract base activity that does the shared setup for a screen. onCreate registers the activity
 * with AppManager, locks portrait, injects ARouter arguments and can build a toolbar header; it
 * then inflates the subclass layout, binds ButterKnife and calls initData before initView.
 * initHeadView must create parentLinearLayout before the overridden setContentView inflates the
 * page into it, so the order in onCreate matters. Lifecycle hooks register and unregister with
 * EventBus, report to MobclickAgent and remove the activity from AppManager. The class also offers
 * toasts, ARouter navigation, clipboard helpers, locale switching, sharing, and a check_user XML
 * request that ends in the overridable checkUserSuccess.
 */
package com.elnonor.auction.common.base;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.elnonor.auction.AppManager;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.CommonXmlBackBean;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.callback.CommonCallBackXml;
import com.elnonor.auction.utils.DialogUtils;
import com.elnonor.auction.utils.GsonUtil;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAppCompatActivity extends RxAppCompatActivity {

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public void setmTvTitle(TextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }

    /**
     * These toolbar views stay null when isShowToolBar is false. setTitle allows for that, but the
     * setMenu overloads need the views, so call them only on screens that show the toolbar.
     */
    protected TextView mTvTitle;
    public Toolbar mToolbar;

    protected ImageView mIvMenu;
    TextView mTvMenu;

    public TextView getmTvMenu() {
        return mTvMenu;
    }

    /**
     * onCreate reads this through isShowToolBar. A subclass must change it before super.onCreate
     * runs, for example in a field initializer, for the change to take effect.
     */
    protected boolean mShowToolBar = true;

    public LinearLayout parentLinearLayout;

    /**
     * Only matters when the toolbar is shown. When true, onCreate adds the back arrow and wires it
     * to back() and finish().
     */
    protected boolean mShowBack = true;
    protected boolean mLanguage = true;
    protected Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        /**
         * 设置竖屏
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Injection runs before initData and initView, so fields filled from ARouter extras are
        // ready when they run.
        ARouter.getInstance().inject(this);
        isSetStatusBarColor();


        // The header must be built before setContentView: the override inflates the page layout
        // into the parentLinearLayout that initHeadView creates, giving the toolbar on top and the
        // page below it.
        if (isShowToolBar()) {
            initHeadView(R.layout.public_toolbar);
            mTvTitle = findViewById(R.id.tv_title);
            mToolbar = findViewById(R.id.toolbar);
            mIvMenu = findViewById(R.id.iv_menu);
            mTvMenu = findViewById(R.id.tv_menu);
            MenuOnClickListener();
        }

        if (isShowToolBar() && isShowBack()) {
            mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
            finishActivity();
        }
        // ButterKnife binds only after the whole tree, header included, has been inflated. Views
        // are therefore bound by the time initData runs, and initView runs after initData.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        initView();
    }

    protected boolean isSetStatusBarColor() {
        return true;
    }

    /**
     * onCreate does not call this. A subclass calls it to pad the view with id toolbar below the
     * status bar.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
    }

    /**
     * Applies to the whole app through AppCompatDelegate, while setEnableNightMode below changes
     * only this activity's delegate.
     */
    public void setDefaultTheme(boolean isToNight) {
        AppCompatDelegate.setDefaultNightMode(isToNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void setEnableNightMode(boolean enableDay2Night) {
        if (enableDay2Night) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * 设置自定义Toolbar的的系列方法
     * 直接得到FrameLayout中的 parentLinearLayout 进行
     *
     * @param layoutRId
     */
    public void initHeadView(@LayoutRes int layoutRId) {
        // Clears the content frame and puts a vertical LinearLayout in it. The header inflated
        // here comes first, and layouts added later by setContentView stack underneath it.
        ViewGroup parent = findViewById(android.R.id.content);
        if (parent != null) {
            parent.removeAllViews();
        }
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        parent.addView(parentLinearLayout);
        LayoutInflater.from(this).inflate(layoutRId, parentLinearLayout, true);
    }

    @Override
    public void setContentView(@LayoutRes int layoutRID) {
        // With the toolbar on, the layout is appended to parentLinearLayout instead of replacing
        // the content view, so initHeadView must already have run.
        if (isShowToolBar()) {
            LayoutInflater.from(this).inflate(layoutRID, parentLinearLayout, true);
        } else {
            super.setContentView(layoutRID);
        }
    }

    public void hideSoftKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Each lookup (the service, the focused view, its window token) can come back null, and
        // any null skips hiding without error.
        if (imm != null) {

            View view = getCurrentFocus();

            if (view != null) {

                IBinder iBinder = view.getWindowToken();

                if (iBinder != null) {

                    imm.hideSoftInputFromWindow(iBinder, 0);

                }

            }

        }
    }

    public void showSoftKeyboard() {
        // 显示软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {

            View view = getCurrentFocus();

            if (view != null) {

                IBinder iBinder = view.getWindowToken();

                if (iBinder != null) {

                    // The keyboard is requested for the focused view with SHOW_FORCED, once the
                    // service, the view and the window token are all present.
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

                }

            }

        }
    }

    /**
     * 初始化Data
     */
    protected abstract void initData();

    /**
     * 初始化View
     */
    protected abstract void initView();


    /**
     * Layout id that onCreate passes to setContentView; when the toolbar is shown, this layout
     * goes beneath it.
     */
    protected abstract int getLayoutId();


    /**
     * Subclasses may override this instead of setting the field. onCreate and setContentView both
     * consult it, so it must return the same value each time.
     */
    public boolean isShowToolBar() {
        return mShowToolBar;
    }


    public boolean isShowBack() {
        return mShowBack;
    }


    /**
     * Does nothing when mToolbar is null. Otherwise the navigation click runs the back() hook and
     * then finish().
     */
    public void finishActivity() {
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                    finish();
                }
            });
        }
    }

    /**
     * The icon and the text menu both route to setMenuOnClickListener, which is empty here; a
     * subclass overrides that method to react to menu taps.
     */
    public void MenuOnClickListener() {
        if (mIvMenu != null) {
            mIvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMenuOnClickListener();
                }
            });
        }
        if (mTvMenu != null) {
            mTvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMenuOnClickListener();
                }
            });
        }
    }

    public void setMenuOnClickListener() {

    }


    /**
     * Each overload shows one of the two menu views and hides the other, so the icon and the text
     * never show at the same time.
     */
    public void setMenu(CharSequence menu) {
        mIvMenu.setVisibility(View.GONE);
        mTvMenu.setVisibility(View.VISIBLE);
        mTvMenu.setText(menu);
    }

    public void setMenu(Drawable drawable) {
        mIvMenu.setVisibility(View.VISIBLE);
        mTvMenu.setVisibility(View.GONE);
        mIvMenu.setImageDrawable(drawable);
    }

    public void setMenu(int drawableId) {
        mIvMenu.setVisibility(View.VISIBLE);
        mTvMenu.setVisibility(View.GONE);
        mIvMenu.setImageResource(drawableId);
    }


    @Override
    public void setTitle(CharSequence title) {
        // Writes only to the custom title view and does not call the framework setTitle, so
        // without a toolbar the call has no visible effect.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }


    /**
     * Empty hook that the toolbar arrow runs just before finish().
     */
    public void back() {

    }


    public void showToast(String message) {
        // The global Toasty settings are reapplied on every call, with queueing turned off so
        // toasts are not queued.
        Toasty.Config.getInstance()
                .setTextSize(14)
                .allowQueue(false)
                .apply();

        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        Toast toast = Toasty.normal(this, "" + message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    public void baseStartActivity(String activity) {
        // Starts the route at once. The With variant returns the Postcard instead, so the caller
        // adds extras and calls navigation itself.
        ARouter.getInstance().build(activity).navigation();
    }

    public Postcard baseStartActivityWith(String activity) {
        return ARouter.getInstance().build(activity);
    }

    public void baseStartActivityForResult(String activity, int resultCode) {
        // The value goes to ARouter as the request code, so onActivityResult receives it as
        // requestCode.
        ARouter.getInstance().build(activity).navigation(this, resultCode);
    }

    public void languageSetting(String language) {
        // The stored "language" preference picks the locale, not the parameter: "zh_rTW" gives
        // Taiwan, "en" English, "ko-rKR" Korea, and any other value Chinese.
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = Locale.CHINESE;
        String lng = SharedPreferencesUtils.getInstance().getString("language", "");

        // On API 24 and later the chosen LocaleList also becomes the process default; older
        // versions set only config.locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(Locale.CHINESE);
            if (lng.equals("zh_rTW")) {
                localeList = new LocaleList(Locale.TAIWAN);
            } else if (lng.equals("en")) {
                localeList = new LocaleList(Locale.ENGLISH);
            } else if (lng.equals("ko-rKR")) {
                localeList = new LocaleList(Locale.KOREA);
            }
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            createConfigurationContext(config);
            Locale.setDefault(localeList.get(0));


        } else {
            if (lng.equals("zh_rTW")) {
                config.locale = Locale.TAIWAN;
            } else if (lng.equals("en")) {
                config.locale = Locale.ENGLISH;
            } else if (lng.equals("ko-rKR")) {
                config.locale = Locale.KOREA;
            } else {
                config.locale = locale;
            }
        }

        // Both branches end here, which applies the edited configuration to this activity's
        // Resources.
        resources.updateConfiguration(config, dm);

    }

    @Override
    public void onStop() {

        super.onStop();

    }


    public void showMsg(Throwable throwable) {


        // The loading dialog is dismissed first so it never stays up behind the message. The
        // cause's message is preferred over the outer one, and a blank message falls back to the
        // fixed timeout text.
        DialogUtils.dismissDialogLoading();

        Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;

        if (cause != null) {

            if (TextUtils.isEmpty(cause.getMessage())) {

                showToast("网络超时...");

            } else {

                showToast(cause.getMessage());

            }

        }
    }


    /**
     * Stores the text under the label "copy data" and confirms with a toast; the String overload
     * below does the same for a plain string.
     */
    protected void copeClipSuccess(TextView textView) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy data", textView.getText()));
        showToast("复制成功");
    }


    protected void copeClipSuccess(String copeStr) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy data", copeStr));
        showToast("复制成功");
    }

    /**
     * Pastes only when the clip is plain text and its first item has text. Otherwise the view is
     * left unchanged and no toast shows.
     */
    protected void pasteClipSuccess(TextView textView) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (cmb.hasPrimaryClip()) {
            if ((cmb.getPrimaryClipDescription()).hasMimeType
                    (ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData cd = cmb.getPrimaryClip();
                ClipData.Item item = cd.getItemAt(0);
                CharSequence edt = item.getText();

                if (edt != null) {
                    textView.setText(edt);
                    showToast("粘贴成功");
                }
            }
        }
    }


    /**
     * True only when the first item of a plain-text clip contains "770": "code 7701" gives true,
     * "77 0" gives false, and no clip or a non-text clip gives false.
     */
    protected boolean isExistOnClip() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (cmb.hasPrimaryClip()) {
            if ((cmb.getPrimaryClipDescription()).hasMimeType
                    (ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData cd = cmb.getPrimaryClip();
                ClipData.Item item = cd.getItemAt(0);
                CharSequence edt = item.getText();
                if (edt == null) {
                    return false;
                } else if (edt.toString().contains("770")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha runs from 0 (fully transparent) to 1 (opaque); e.g. 0.5f dims the window and 1f
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Opens the system chooser with the link appended to a fixed recommendation text.
     */
    protected void share(String downUrl) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "推荐您使用一款软件:" + downUrl);
        startActivity(Intent.createChooser(sendIntent, "分享"));
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // onStart runs on every return to the screen, so the isRegistered check prevents a
            // second registration. Any registration error is printed and swallowed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onStop, means the activity keeps receiving events while
        // it is stopped in the back stack.
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);

    }


    @Override
    protected void onResume() {
        // Session analytics are reported on resume and on pause.
        MobclickAgent.onResume(this);
        super.onResume();

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Because the parameter type is Object, this receives any posted event type and removes it
     * from the sticky store, so a sticky event is consumed once it reaches an open base activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backEvent(Object object) {
        EventBus.getDefault().removeStickyEvent(object);

    }


    /**
     * A CommonEvent reaches this method as well as backEvent. Here it is only removed from the
     * sticky store; no logout step runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(CommonEvent reLogin) {
        EventBus.getDefault().removeStickyEvent(reLogin);


    }


    /*
     * @Parame
     * @1.用户名
     * @2.密码
     * */
    private String createXmlParam(String name, String pasword) {


        // The name and password are inserted verbatim between their tags, and VERSIONINFO is fixed
        // at 1.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"GB2312\"?>\n");
        sb.append("\t<MEBS_MOBILE>\n");
        sb.append("\t\t<REQ name=\"userlogin\">\n");
        sb.append("\t\t\t\t<USER_ID>");
        sb.append(name);
        sb.append("</USER_ID>\n");
        sb.append("\t\t\t\t<PASSWORD>");
        sb.append(pasword);
        sb.append("</PASSWORD>\n");
        sb.append("<VERSIONINFO>1</VERSIONINFO>\n");
        sb.append("\t\t</REQ>\n");
        sb.append("\t</MEBS_MOBILE>");
        return sb.toString();
    }


    public void checkUser() {

        // The request is cancelled when the activity is destroyed. The reply is parsed by GsonUtil
        // into CommonXmlBackBean before its fields are read.
        RequestUtils.postXml(createXmlParamCheck(), "http://203.0.113.10:16928")
                .url("/money/communicateServlet")
                .build()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBackXml() {
                    @Override
                    protected void onSuccessResult(String result) {
                        super.onSuccessResult(result);
                        CommonXmlBackBean commonXmlBackBean = GsonUtil.GsonToBean(result, CommonXmlBackBean.class);
                        String message = commonXmlBackBean.getMESSAGE();
                        // RETCODE must parse as a long: "1" calls checkUserSuccess, while "0" or
                        // "-1" toasts the server MESSAGE.
                        if (Long.parseLong(commonXmlBackBean.getRETCODE()) > 0) {
                            checkUserSuccess();
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        // Transport errors and error results both end as a toast showing their
                        // message.
                        showToast(e.getMessage());
                    }

                    @Override
                    protected void onError(String result) {
                        showToast(result);
                    }
                });

    }


    // 用户ID与会话ID组成的校验请求
    private String createXmlParamCheck() {


        // USER_ID and SESSION_ID are read from preferences on every call, so the request carries
        // the latest stored values; a missing user id falls back to the fixed default given in the
        // call. MODULE_ID is always 2.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding = \"GBK\"?>\n");
        sb.append("<MEBS_MOBILE>\n");
        sb.append("    <REQ name=\"check_user\">\n");
        sb.append("<U>");
        sb.append(SharedPreferencesUtils.getInstance().getString("USER_ID", "000000001"));
        sb.append("</U>\n");
        sb.append("<S_I>");
        sb.append(SharedPreferencesUtils.getInstance().getString("SESSION_ID", ""));
        sb.append("</S_I>\n");
        sb.append("<MODULE_ID>2</MODULE_ID>\n");
        sb.append("    </REQ>\n");
        sb.append("</MEBS_MOBILE>");
        return sb.toString();
    }


    /**
     * Empty hook; a subclass overrides it to continue after a positive check_user reply.
     */
    protected void checkUserSuccess() {

    }

}
