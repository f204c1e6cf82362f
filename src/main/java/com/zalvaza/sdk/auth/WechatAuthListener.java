/*
 * Callback for the outcome of a WeChat login, adding one result method to the common WeChat
 * listener type.
 */
package com.zalvaza.sdk.auth;

import com.zalvaza.sdk.wechat.WechatListener;

/**
 * Receives the WeChat authorization result: code is the response's errCode, data the auth code on
 * success (code 0) or the error text otherwise.
 */
public interface WechatAuthListener extends WechatListener {

    void onAuthResult(int code, String data);
}
