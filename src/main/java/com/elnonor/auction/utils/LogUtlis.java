/*
 * Writes debug-level log lines under one fixed tag.
 */
package com.elnonor.auction.utils;

import android.util.Log;

public class LogUtlis {
    private static final String TAG = "auction";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
