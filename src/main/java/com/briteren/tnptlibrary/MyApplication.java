/*
 * Sets the request queue's context first, because the AppOpenManager constructor starts loading an
 * ad immediately.
 */
package com.briteren.tnptlibrary;

import android.app.Application;

import app.notice.ServiceLocator;

public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // the ad parts read the app's resources through this context
        ServiceLocator.INSTANCE.requestQueue.context = this;
        appOpenManager = new AppOpenManager(this);
    }
}
