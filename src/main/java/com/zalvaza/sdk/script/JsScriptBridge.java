/*
 * Process-wide singleton holding what the script-facing code shares through public fields. Script
 * text reaches the engine only through evaluateJs, which forwards it to whatever evalCallback is
 * set at that moment. Rewarded video calls first go through the guard, which reads the bridge's
 * current activity.
 */
package com.zalvaza.sdk.script;

import android.app.Activity;
import android.content.Context;

import com.zalvaza.js.listener.JSEvalCallback;

import java.util.HashMap;

/**
 * State shared with the game's script: the application context and debug flag (ZSSdk.init), the
 * resumed activity (LifecycleListener), the cached system info, and the callback that evaluates
 * script in the engine (ZSSdk.onJSEvent).
 */
public class JsScriptBridge implements ScriptBridge {

    public static JsScriptBridge instance;

    public Context context;
    public Activity activity;
    public boolean debug;
    public final HashMap<String, Object> systemInfo = new HashMap<>();
    public JSEvalCallback evalCallback;

    public final RewardedAdGuard rewardedAdGuard = new RewardedAdGuard();

    /**
     * Synchronized lazy creation, so concurrent first calls get one bridge; nulling the public
     * instance field makes the next call build a fresh one.
     */
    public static synchronized JsScriptBridge getInstance() {
        if (instance == null) {
            instance = new JsScriptBridge();
        }
        return instance;
    }

    /**
     * Hands the script to the engine's callback. Before ZSSdk.onJSEvent has set one, the script is
     * dropped.
     */
    public void evaluateJs(String js) {
        // Copied to a local so that the null check and the call use the same reference, even if
        // evalCallback is replaced in between.
        JSEvalCallback callback = evalCallback;
        if (callback != null) {
            callback.onCallJS(js);
        }
    }

    public RewardedAdGuard getRewardedAdGuard() {
        return rewardedAdGuard;
    }

    // The rewarded video calls need a bound activity to show in.
    public class RewardedAdGuard {
        /**
         * As an inner class it reads the bridge's activity at each check. A rewarded call made
         * before an activity is bound, or after it is cleared, therefore stops with
         * IllegalStateException instead of going on.
         */
        public void check() {
            if (activity == null) {
                throw new IllegalStateException("no activity is bound for the rewarded video ad");
            }
        }
    }
}
