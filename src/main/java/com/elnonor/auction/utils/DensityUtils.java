/*
 * Converts dp to pixels by the screen density; dp2px rounds to the nearest pixel, so 3 dp at
 * density 1.5 gives 4.5, which becomes 5.
 */
package com.elnonor.auction.utils;

import android.content.Context;

public class DensityUtils {
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dip2px(context, dpValue) + 0.5f);
    }
}
