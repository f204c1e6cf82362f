/*
 * Runnable that fetches the Vibrator from the bridge's context on each run and vibrates for
 * duration milliseconds through the single-argument vibrate call. The app needs the VIBRATE
 * permission.
 */
package com.zalvaza.sdk.core;

import android.content.Context;
import android.os.Vibrator;

import com.zalvaza.sdk.script.JsScriptBridge;

/**
 * Vibrates the device once for the given number of milliseconds.
 */
public class VibrateTask implements Runnable {

    public final JsScriptBridge bridge;
    public final int duration;

    public VibrateTask(JsScriptBridge bridge, int duration) {
        this.bridge = bridge;
        this.duration = duration;
    }

    @Override
    public void run() {
        Vibrator vibrator = (Vibrator) bridge.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(duration);
    }
}
