/*
 * Keeps the ad layer pointed at the current activity and passes resume and pause on to ZDSdk.
 * Created and resumed activities are stored on the AdManager singleton. Resumed ones are also
 * stored on BridgeHolder.bridge, so both end up holding the most recently resumed activity. The
 * other callbacks do nothing.
 */
package com.zalvaza.sdk.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalvaza.dmp.sdk.ZDSdk;
import com.zalvaza.sdk.bridge.AdManager;
import com.zalvaza.sdk.global.BridgeHolder;

public class LifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * The manager argument is accepted but not kept.
     */
    public LifecycleListener(SdkManager sdkManager) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdManager.getInstance().activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        ZDSdk.onResume(activity);
        AdManager.getInstance().activity = activity;
        BridgeHolder.bridge.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ZDSdk.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
