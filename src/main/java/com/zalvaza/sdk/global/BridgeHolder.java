/*
 * Static shortcut that gives code the bridge singleton as a field rather than through a call.
 */
package com.zalvaza.sdk.global;

import com.zalvaza.sdk.script.JsScriptBridge;

public class BridgeHolder {
    /**
     * Bound once at class load to the JsScriptBridge instance.
     */
    public static JsScriptBridge bridge = JsScriptBridge.getInstance();
}
