/*
 * Opens a web page for a version update and watches it for a package link. If the first URL
 * contains .apk, or any later navigation does, the URL is posted on the default EventBus as a
 * WebUpDateUrlBackMsgBean and the screen finishes; the bean's flag is true when mMianAndSet is
 * "main" and false otherwise. Other pages load in the WebView, with the progress bar shown until
 * progress reaches 100. The back key steps through the WebView history, and on exit the cache is
 * cleared and the view destroyed.
 */
package com.elnonor.auction.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.bean.WebUpDateUrlBackMsgBean;
import com.elnonor.auction.common.base.BaseAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装WebView
 */
@Route(path = "/common/WebLoadingUpdateActivity")
public class WebLoadingUpdateActivity extends BaseAppCompatActivity {

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.wv_details)
    WebView wvDetails;

    @Autowired
    String strUrl;

    @Autowired
    String mMianAndSet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webh5_loading;
    }

    @Override
    protected void initView() {
        setTitle("版本更新");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        // Scales the page to fit and turns on JavaScript and image loading before anything is
        // loaded.
        wvDetails.getSettings().setLoadWithOverviewMode(true);
        wvDetails.getSettings().setJavaScriptEnabled(true);
        wvDetails.getSettings().setBlockNetworkImage(false);
        wvDetails.getSettings().setLoadsImagesAutomatically(true);
        wvDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvDetails.getSettings().setUseWideViewPort(true);

        // finish() does not return from this method, so the steps below still run after the event
        // is posted.
        if(strUrl.indexOf(".apk") != -1){
            if(mMianAndSet.equals("main")){
                EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(strUrl,true));
            }else {
                EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(strUrl,false));
            }
            finish();
        }

        wvDetails.loadUrl(strUrl);

        wvDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String tmpUrl) {

                // Applies the same .apk check as for the first URL to each link the page navigates
                // to.
                if(tmpUrl.indexOf(".apk") != -1){
                    if(mMianAndSet.equals("main")){
                        EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(tmpUrl,true));
                    }else {
                        EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(tmpUrl,false));
                    }
                    finish();
                }

                // Loading the URL here and returning true keeps each navigation inside this
                // WebView instead of handing it to another app.
                wvDetails.loadUrl(tmpUrl);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        wvDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar stays visible and tracks progress, so for example 40 sets it
                // to 40; at 100 it is hidden.
                if (newProgress == 100) {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.GONE);
                }else {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and closes the screen only when there is no
        // history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvDetails.canGoBack()) {
            wvDetails.goBack();    //返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; passing true to clearCache also removes the cached files
        // on disk.
        wvDetails.clearCache(true);
        wvDetails.destroy();
    }
}
