/*
 * Adapter from the WeChat auth listener to the script bridge. JSONObject.quote escapes data into a
 * string literal, so an error text containing quotes or newlines stays a single argument.
 */
package com.zalvaza.sdk.core;

import com.zalvaza.sdk.auth.WechatAuthListener;
import com.zalvaza.sdk.script.JsScriptBridge;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Passes a WeChat authorization result to the game's script as zsCall.onAuthorize(code, "data").
 */
public class WechatAuthCallback implements WechatAuthListener {

    public final JsScriptBridge bridge;

    public WechatAuthCallback(JsScriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAuthResult(int code, String data) {
        bridge.evaluateJs(String.format(Locale.getDefault(), "zsCall.onAuthorize(%d, %s);", code, JSONObject.quote(data)));
    }
}
