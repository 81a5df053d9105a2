/*
 * Shows the HTML held in content as styled text, fetching the image for each img source through
 * imageGetter. initView converts the HTML on a new thread and then hands the finished Spanned to
 * the main thread to set on tv_content.
 */
package com.elnonor.auction.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;

import java.io.InputStream;
import java.net.URL;

@Route(path = "/auction/NewsDetailActivity")
public class NewsDetailActivity extends BaseAppCompatActivity {
    @Autowired
    String content;

    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Html.fromHtml calls this once per img source; a URL that fails to parse or open returns
     * null.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            try {
                URL url = new URL(source);
                try (InputStream stream = url.openStream()) {
                    drawable = Drawable.createFromStream(stream, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // the stream may not decode to an image
            if (drawable == null) {
                return null;
            }
            // Bounds use the image's intrinsic size, so each image keeps its own pixel size
            // whatever the TextView's width; a Drawable with empty bounds would draw nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };
    @Override
    protected void initView() {
        setTitle("详情");
        // the images are fetched off the main thread, where Android forbids network access
        new Thread(() -> {
            Spanned text = Html.fromHtml(content, imageGetter, null);
            // The view is updated through runOnUiThread because Android views may only be changed
            // on the main thread.
            runOnUiThread(() -> tv_content.setText(text));
        }).start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {

    }
}
