/*
 * Runnable wrapper that lets UpdateManager.start be posted to another thread as a task. It holds
 * both the bridge and the manager it was built with.
 */
package com.zalvaza.sdk.core;

import com.zalvaza.sdk.script.JsScriptBridge;
import com.zalvaza.sdk.update.UpdateManager;

/**
 * Starts the update that ZSJavaScriptBridge.updateApp set up. Runs on the UI thread, where the
 * dialog is shown.
 */
public class UpdateTask implements Runnable {

    public final JsScriptBridge bridge;
    public final UpdateManager updateManager;

    public UpdateTask(JsScriptBridge bridge, UpdateManager updateManager) {
        this.bridge = bridge;
        this.updateManager = updateManager;
    }

    @Override
    public void run() {
        updateManager.start();
    }
}
