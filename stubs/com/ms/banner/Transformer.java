// Stand-in for the Banner library's Transformer: page transformers for the banner's pager.
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    /** Pages beside the current one are drawn smaller. */
    public static final ViewPager.PageTransformer Scale = (View page, float position) -> {
        float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    };
}
