/*
 * Static state shared by the WeChat classes: the event listener, the IWXAPI used to send requests,
 * a registered flag starting false, and three registration result codes.
 */
package com.zalvaza.sdk.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WechatHolder {

    public static WechatListener wxListener;

    public static IWXAPI api;

    public static boolean registered = false;

    public enum WechatRegisterResult {
        ERR_OK,
        ERR_INIT,
        ERR_INSTALL,
    }


}
