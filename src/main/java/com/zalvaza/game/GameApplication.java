/*
 * Application subclass that passes the build flavor as the channel and the build's debug flag to
 * ZSSdk.init when the process starts.
 */
package com.zalvaza.game;

import android.app.Application;

import com.zalvaza.sdk.ZSSdk;

/**
 * Starts the SDK layer with the app id that the config server knows, before any activity runs.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ZSSdk.init(this, getString(R.string.zs_app_id), BuildConfig.FLAVOR, BuildConfig.DEBUG);
    }
}
