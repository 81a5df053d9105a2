/*
 * Splash screen that waits 300 ms after initData, then opens MainActivity and finishes itself,
 * swallowing every key meanwhile so back cannot leave early. It also sets up the navigation bar
 * through ImmersionBar, drops any sticky event it receives, and offers helpers for full-screen
 * mode and bar colours.
 */
package com.elnonor.auction;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartPageActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_activity)
    ImageView iv_activity;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, back included, during the delay.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After super.onCreate, ImmersionBar gives this activity a white, enabled navigation bar.
        super.onCreate(savedInstanceState);

        //实例化
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarEnable(true)
                .init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isSetStatusBarColor() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initData() {
        //延迟300毫秒后跳转到首页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpMain();
            }
        }, 300);
    }

    private void jumpMain() {
        Intent intent = new Intent(StartPageActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing after startActivity takes the splash off the back stack, so back from
        // MainActivity does not come here.
        finish();
    }


    /**
     * With an Object parameter and EventBus's default event inheritance, every posted event type
     * lands here and leaves the sticky cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }


    //状态栏和底部导航栏隐藏/显示的方法
    public void setFullscreen(boolean isFullScree, boolean hideNavigation) {
        // Both modes lay content out behind the bars; only the first hides the status bar, and for
        // example (true, true) adds FULLSCREEN and HIDE_NAVIGATION to the stable, layout and
        // sticky flags.
        int uiOptions = 0;
        if (isFullScree) { //隐藏状态栏
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else { //显示状态栏
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (hideNavigation) { //隐藏底部导航栏
            //SYSTEM_UI_FLAG_HIDE_NAVIGATION   隐藏导航条栏。用户操作后。显示。
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
        // Both bars become transparent so the content drawn behind them shows.
        setNavigationStatusColor(Color.TRANSPARENT);
    }

    /**
     * 设置虚拟按键的颜色
     *
     * @param color color color
     */
    public void setNavigationStatusColor(@ColorInt int color) {
        // Below Lollipop nothing changes; from there the background flag lets the colour apply,
        // with one colour for both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(color);
            getWindow().setStatusBarColor(color);
        }
    }
}
