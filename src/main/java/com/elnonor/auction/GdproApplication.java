/*
 * Stores the application in the static mContext at process start and initializes ARouter, which
 * must be initialized before any navigation call.
 */
package com.elnonor.auction;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class GdproApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ARouter.init(this);
    }
}
