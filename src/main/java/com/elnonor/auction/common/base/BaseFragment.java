/*
 * Base fragment that applies the stored app language, inflates the subclass layout (optionally
 * under a shared toolbar), binds views and then calls the subclass hooks in a fixed order:
 * initView inside onCreateView, then initData from onActivityCreated. The toolbar's title and menu
 * views are looked up once in initHeadView and then driven by setTitle, the setMenu overloads and
 * the overridable setMenuOnClickListener. It also offers route-based navigation through ARouter,
 * centered Toasty toasts, soft keyboard helpers and error reporting that closes the loading dialog
 * before showing a message.
 */
package com.elnonor.auction.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.elnonor.auction.R;
import com.elnonor.auction.utils.DialogUtils;
import com.elnonor.auction.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

/**
 * Subclasses supply the layout id and the two init hooks, and override isShowToolBar to get the
 * toolbar wrapper.
 */
public abstract class BaseFragment extends RxFragment {
    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    private LinearLayout parentLinearLayout;
    /**
     * Set in onAttach, so it is null before attachment; the hosting context must be an Activity
     * because it is cast below.
     */
    public Context mContext;
    private Activity mActivity;
    /**
     * Only stored and returned by the getters; the default is a color resource id, not a color
     * value.
     */
    private int mStatusBarColor = R.color.mainColorBg;
    private int mStatusBarAlpha = 0;
    private Toast mToast;
    public TextView mTvTitle;
    Toolbar mToolbar;
    ImageView mIvMenu;
    TextView mTvMenu;
    /**
     * Nothing here sets this, so the toolbar appears only when a subclass overrides isShowToolBar.
     */
    private boolean mShowToolBar = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mActivity = (Activity) context;
    }

    /**
     * 语言切换
     */
    public void languageSeting2(String lang) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = new Locale(lang);
        config.locale = locale;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList =  new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            mContext.createConfigurationContext(config);
            Locale.setDefault(locale);
        }
        resources.updateConfiguration(config,metrics);
    }

    /**
     * 语言切换
     */
    public void languageSetting(String lang){
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale ZH = Locale.CHINESE;
        String zh = SharedPreferencesUtils.getInstance().getString("language","");
        if (android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.N){
            LocaleList localeList = new LocaleList(Locale.CHINESE);
            if (zh.equals("zh_rTW")){
                localeList = new LocaleList(Locale.TAIWAN);
            }else if (zh.equals("en")){
                localeList = new LocaleList(Locale.ENGLISH);
            }else if (zh.equals("ko-rKR")){
                localeList = new LocaleList(Locale.KOREA);
            }

            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            mContext.createConfigurationContext(config);
            // Uses the first entry of the chosen list, so a stored "en" makes Locale.ENGLISH the
            // process default.
            Locale.setDefault(localeList.get(0));
        }else {
            if (zh.equals("zh_rTW")){
                config.locale = Locale.TAIWAN;
            }else if (zh.equals("en")){
                config.locale = Locale.ENGLISH;
            }else if (zh.equals("ko-rKR")){
                config.locale = Locale.KOREA;
            }else {
               config.locale = Locale.CHINESE;
            }
        }
        resources.updateConfiguration(config, dm);

    }

    /**
     * Wraps the toolbar layout in a vertical, full-size LinearLayout so that the page layout can
     * later be inflated below it in the same wrapper.
     */
    public void initHeadView(@LayoutRes int layoutResID, ViewGroup container, LayoutInflater inflater) {
        parentLinearLayout = new LinearLayout(mActivity);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parentLinearLayout.setLayoutParams(params);
        container.addView(parentLinearLayout);
        // Inflating with attachToRoot true returns the wrapper, so the lookups below search the
        // whole wrapper; ids the layout lacks leave those fields null, which the setters check
        // for.
        View view = inflater.inflate(layoutResID, parentLinearLayout, true);
        mTvTitle = view.findViewById(R.id.tv_title);
        mToolbar = view.findViewById(R.id.toolbar);
        mIvMenu = view.findViewById(R.id.iv_menu);
        mTvMenu = view.findViewById(R.id.tv_menu);
        MenuOnClickListener();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The language is applied only when a non-empty value has been stored, so the system
        // locale stays in effect until one is chosen.
        String language = SharedPreferencesUtils.getInstance().getString("language","");
        if (!language.equals("")){
           languageSetting(SharedPreferencesUtils.getInstance().getString("language",""));
        }
        View view;
        if (isShowToolBar()) {
            initHeadView(R.layout.public_toolbar, container, inflater);
            // initHeadView attached the wrapper to the container, but the fragment manager adds
            // the returned view itself, and a view that still has a parent cannot be added again.
            if (parentLinearLayout != null) {
                ViewGroup parent = (ViewGroup) parentLinearLayout.getParent();
                if (parent != null) {
                    parent.removeView(parentLinearLayout);
                }
            }
            // With attachToRoot true this returns the wrapper, so the fragment's root view is the
            // toolbar plus the page layout.
            view = inflater.inflate(getLayoutId(), parentLinearLayout, true);
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding must happen before initView so that subclasses find their @BindView fields
        // already set.
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    public boolean isShowToolBar() {
        return mShowToolBar;
    }

    /**
     * The icon menu and the text menu both forward to the same hook, so a subclass handles the
     * click once whichever one is visible.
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

    /**
     * Empty by default; subclasses override it to react to menu taps.
     */
    public void setMenuOnClickListener() {

    }

    /**
     * Each setMenu overload shows one menu view and hides the other, and does nothing when either
     * view is missing, as it is without the toolbar.
     */
    public void setMenu(CharSequence cs) {
        if (mIvMenu != null && mTvMenu != null) {
            mIvMenu.setVisibility(View.GONE);
            mTvMenu.setVisibility(View.VISIBLE);
            mTvMenu.setText(cs);
        }
    }

    public void setMenu(Drawable d) {
        if (mIvMenu != null && mTvMenu != null) {
            mIvMenu.setVisibility(View.VISIBLE);
            mTvMenu.setVisibility(View.GONE);
            mIvMenu.setImageDrawable(d);
        }
    }

    public void setMenu(int id) {
        if (mIvMenu != null && mTvMenu != null) {
            mIvMenu.setVisibility(View.VISIBLE);
            mTvMenu.setVisibility(View.GONE);
            mIvMenu.setImageResource(id);
        }
    }

    public void setTitle(CharSequence cs) {
        if (mTvTitle != null) {
            mTvTitle.setText(cs);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so initData can rely on everything initView prepared.
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    //隐藏软件盘
    public void hideSoftKeyboard() {
        // Needs the fragment to be attached because getActivity is dereferenced; with no focused,
        // window-attached view there is nothing to hide.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View v = getActivity().getCurrentFocus();
            if (v == null || v.getWindowToken() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //显示软件盘
    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View v = getActivity().getCurrentFocus();
            if (v == null || v.getWindowToken() == null) {
                return;
            }
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public int getStatusBarColor() {
        return mStatusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.mStatusBarColor = statusBarColor;
    }

    public int getStatusBarAlpha() {
        return mStatusBarAlpha;
    }

    public void setStatusBarAlpha(int statusBarAlpha) {
        this.mStatusBarAlpha = statusBarAlpha;
    }

    /**
     * 页面跳转
     */
    public void baseStartActivity(String targetUrl) {
        ARouter.getInstance().build(targetUrl).navigation();
    }

    /**
     * Returns the unsent Postcard so the caller can add extras before calling navigation itself.
     */
    public Postcard baseStartActivityWith(String targetUrl) {
        return ARouter.getInstance().build(targetUrl);
    }


    /**
     * 页面跳转 回传值
     */
    public void baseStartActivityForResult(String targetUrl, int requestCode) {
        // The result comes back to the hosting activity, since mContext is cast to Activity and
        // passed as the navigation source.
        ARouter.getInstance().build(targetUrl).navigation((Activity) mContext, requestCode);
    }


    /**
     * 展示 Toast
     *
     * @param msg 信息
     */
    public void showToast(String msg) {
        // Resets Toasty's global settings on every call: 14-size text and no queueing, so a new
        // toast is not held back behind an earlier one.
        Toasty.Config.getInstance().setTextSize(14).allowQueue(false).apply();
        // Appending an empty string turns a null message into the text "null" instead of passing
        // null.
        Toast toast = Toasty.normal(mContext, msg + "");
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * 异常操作
     */
    protected void showMsg(Throwable throwable) {
        // The loading dialog is always dismissed. The cause's message is shown, or the throwable's
        // own when it has no cause; an empty message shows the fallback text.
        DialogUtils.dismissDialogLoading();
        Throwable rawEx = throwable.getCause() != null ? throwable.getCause() : throwable;
        if (rawEx != null) {
            if (!TextUtils.isEmpty(rawEx.getMessage())) {
                showToast(rawEx.getMessage());
            }else {
                showToast("网络开小差了");
            }
        }
    }

}
