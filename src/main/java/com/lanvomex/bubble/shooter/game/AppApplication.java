/*
 * Sets up process-wide SDK state when the app process starts: it registers the app with the WeChat
 * OpenSDK, starts Umeng analytics and records a start event, then subscribes itself to every
 * activity lifecycle event for debug logging. The WeChat API object is kept in a static field so
 * activities can reach it through wxApi(). Application.onCreate runs before any activity is
 * created, so activities find it already set.
 */
package com.lanvomex.bubble.shooter.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AppApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set once in regToWx; null until onCreate has run.
     */
    private static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so the shared API exists before any activity can ask for it.
        regToWx();

        UMConfigure.setLogEnabled(true);
        // Umeng is initialised before the start event below is sent, using channel czc and no push
        // secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "czc", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.onEvent(this, "start_app_new");
        // Each callback below logs the activity's class name with the callback name appended
        // directly, e.g. ...MainActivityonActivityResumed.
        registerActivityLifecycleCallbacks(this);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("AppApplication", activity.getClass().getCanonicalName() + "onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("AppApplication", activity.getClass().getCanonicalName() + "onActivityStarted");

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("AppApplication", activity.getClass().getCanonicalName() + "onActivityResumed");

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("AppApplication", activity.getClass().getCanonicalName() + "onActivityPaused");

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("AppApplication", activity.getClass().getCanonicalName() + "onActivityStopped");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d("AppApplication", activity.getClass().getCanonicalName() + "onActivitySaveInstanceState");

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("AppApplication", activity.getClass().getCanonicalName() + "onActivityDestroyed");


    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static IWXAPI wxApi() {
        return api;
    }
}
