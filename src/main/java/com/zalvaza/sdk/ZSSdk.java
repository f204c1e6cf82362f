/*
 * Static entry points that wire the app into the SdkManager and JsScriptBridge singletons. The
 * expected order is init from Application.onCreate, then onJSEvent and the game callbacks, then
 * afterPermission. afterPermission reads manager.application, which only init sets, so calling it
 * first would pass a null application to InitSdk.
 */
package com.zalvaza.sdk;

import android.app.Application;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.zalvaza.js.listener.JSEvalCallback;
import com.zalvaza.sdk.listener.GameLoadResult;
import com.zalvaza.sdk.report.LifecycleListener;
import com.zalvaza.sdk.report.OaidIdentifierListener;
import com.zalvaza.sdk.report.SdkManager;
import com.zalvaza.sdk.script.JsScriptBridge;

/**
 * The SDK's entry points for the app: the Application's init, and the launch steps of
 * MainActivity.
 */
public class ZSSdk {

    /**
     * Called from Application.onCreate. Starts fetching the ad config at once.
     */
    public static void init(Application application, String appId, String channel, boolean debug) {
        SdkManager manager = SdkManager.getInstance();
        manager.application = application;
        manager.appId = appId;
        manager.channel = channel;
        manager.debugMode = debug;

        // The bridge gets the Application, not an Activity, as the context from which the
        // clipboard and vibrator services are fetched.
        JsScriptBridge bridge = JsScriptBridge.getInstance();
        bridge.context = application;
        bridge.debug = debug;

        // From here on, the listener receives every activity's lifecycle events, together with the
        // manager it was given.
        application.registerActivityLifecycleCallbacks(new LifecycleListener(manager));
        manager.fetchAdConfig(0);
    }

    // Scripts for the game go to this callback.
    public static void onJSEvent(JSEvalCallback callback) {
        JsScriptBridge.getInstance().evalCallback = callback;
    }

    public static void appLoadResult() {
        SdkManager.getInstance().notifyAppInit();
    }

    /**
     * Called once the permissions have been asked: reads the OAID, then starts the SDKs and the
     * device registration.
     */
    public static void afterPermission() {
        SdkManager manager = SdkManager.getInstance();
        // The OAID outcome goes to OaidIdentifierListener. start is called right after InitSdk
        // returns, whether or not the identifier has been delivered by then.
        MdidSdkHelper.InitSdk(manager.application, true, new OaidIdentifierListener(manager));
        manager.start();
    }

    public static void onGameLoadResult(GameLoadResult gameLoadResult) {
        SdkManager.getInstance().addGameListener(gameLoadResult);
    }
}
