package com.zalvaza.sdk.global;

import com.zalvaza.sdk.script.JsScriptBridge;
import com.zalvaza.sdk.script.ScriptBridge;

public class BridgeHolder {
    /**
     * Bound once at class load to the JsScriptBridge instance.
     */
    public static ScriptBridge bridge = JsScriptBridge.getInstance();
}
