/*
 * Shows the page at url in a WebView that stays hidden until loading reaches 100. A type of 1 adds
 * a white toolbar, titles taken from the page and a JavaScript bridge named client. Navigation to
 * http or https stays in the WebView, alipay links go to an external activity, and other schemes
 * are left to the WebView. A file input on the page opens a system chooser through
 * startActivityForResult; the waiting WebView callback is kept in one of two fields, chosen by API
 * level, and is answered and cleared in onActivityResult.
 */
package com.elnonor.auction.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.utils.StatusBarUtil;

/**
 * 封装WebView
 */
@Route(path = "/common/WebPageLoading")
public class WebPageLoadingActivity extends BaseAppCompatActivity {

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.wv_details)
    WebView wvDetails;

    /**
     * Taken from the launching intent and shown at once; with type 1, the page's own title
     * replaces it when received.
     */
    @Autowired
    String title;

    @Autowired
    String url;

    /**
     * 0 gives the default look, and 1 turns on the white toolbar, page titles and the client
     * bridge; 0 is also what remains when the intent has no type extra.
     */
    @Autowired
    int type = 0;

    /**
     * Both chooser paths use this code, so onActivityResult can handle either one with a single
     * check.
     */
    private final static int REQUEST_CODE_FILE_CHOOSER = 1;
    /**
     * Each callback field is set when a chooser opens and cleared by afterFileChooseGoing once it
     * has been given a result.
     */
    private ValueCallback<Uri[]> mUploadCallbackForHighApi; //版本不低于21
    private ValueCallback<Uri> mUploadCallbackForLowApi; //版本低于21

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webh5_loading;
    }

    @Override
    protected void initView() {
        setTitle(title);
        if (type == 1){
            StatusBarUtil.setStatusBarMode(this, true,
                    R.color.colorWhiteMain);
            mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black2_24dp);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhiteMain));
            mTvTitle.setTextColor(getResources().getColor(R.color.black333));
        }
    }

    @Override
    protected void initData() {
        // Hidden here and shown by onProgressChanged at 100, so the page appears only once it has
        // fully loaded.
        wvDetails.setVisibility(View.GONE);
        WebSettings settings = wvDetails.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setBuiltInZoomControls(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        // LOAD_NO_CACHE fetches each resource from the network; DOM storage is turned on for pages
        // that use local storage.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        wvDetails.requestFocus();
        settings.setSupportZoom(true);
        settings.setUserAgentString(settings.getUserAgentString() + "/geekit");
        wvDetails.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links are loaded here and consumed. alipay links go to whatever app handles
                // them, with a toast if none does. Any other scheme returns false and is left to
                // the WebView's default handling.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    wvDetails.loadUrl(url);
                    return true;
                } else if (url.startsWith("alipay")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showToast("未安装支付宝");
                    }
                    return true;
                }
                return false;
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
                // Below 100 the bar stays up and the page stays hidden; at 100 the two swap.
                if (newProgress == 100) {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.GONE);
                    wvDetails.setVisibility(View.VISIBLE);
                } else {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.VISIBLE);
                    wvDetails.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (type == 1) {
                    // Titles over 12 characters are cut to 10 plus "...", so a 15-character title
                    // shows as 13 characters, while one of exactly 12 is shown whole.
                    if(title.length()>12) {
                        setTitle(title.substring(0,10)+ "...");
                    }else {
                        setTitle(title);
                    }
                }
            }

            /**
             * For Android 5.0 and above
             */
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers it. It is cleared again if
                // no app can pick a file, and returning false then tells the WebView that no
                // chooser opened.
                mUploadCallbackForHighApi = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
                    return true;
                } catch (ActivityNotFoundException e) {
                    mUploadCallbackForHighApi = null;
                    return false;
                }
            }

            /**
             * Legacy file chooser callback for older WebView versions
             */
            protected void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                // Both overloads route to openFilerChooser, which keeps the callback in the
                // low-API field.
                openFilerChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFilerChooser(valueCallback);
            }

        });

        if(type == 1){
            // The bridge is added before loadUrl so that page scripts can call client.jump from
            // the first load.
            wvDetails.addJavascriptInterface(new JSInterface1(), "client");
        }

        wvDetails.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A cancel is passed on too, so the waiting WebView receives a null result and can
            // open a chooser again.
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) { //取消时也回调
                afterFileChooseGoing(resultCode, intent);
            }
        }
    }


    private void afterFileChooseGoing(int resultCode, Intent intent) {
        // Picks the branch by the running API level: 21 and up parses the result into a Uri array,
        // and below that the intent's data Uri is used, or null when no intent came back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mUploadCallbackForHighApi == null) return;
            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            mUploadCallbackForHighApi.onReceiveValue(result);
            mUploadCallbackForHighApi = null;
        }
        else {
            if (mUploadCallbackForLowApi == null) return;
            Uri result = intent == null ? null : intent.getData();
            mUploadCallbackForLowApi.onReceiveValue(result);
            mUploadCallbackForLowApi = null;
        }
    }

    /**
     * 旧版 WebView 的文件选择
     * @param uploadMsg
     */
    private void openFilerChooser(ValueCallback<Uri> uploadMsg) {
        mUploadCallbackForLowApi = uploadMsg;
        startActivityForResult(Intent.createChooser(getFilerChooserIntent(), "File Chooser"),
                REQUEST_CODE_FILE_CHOOSER);
    }

    private Intent getFilerChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvDetails.canGoBack()) {
            wvDetails.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    class JSInterface1 {
        @JavascriptInterface
        public void jump(String id) {
            // Opens the product detail route with the id from the page and a level of 1.
            baseStartActivityWith("/mall/ProductDetailActivity")
                    .withString("id", id)
                    .withInt("level", 1)
                    .navigation();
        }
    }
}
