/*
 * Runnable that sends one WeChat authorization request. The state given to it travels with the
 * request and comes back in the response, so the receiver can match the answer to this login.
 */
package com.zalvaza.sdk.wechat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Asks WeChat for an authorization code. run() sends one SendAuth request through
 * WechatHolder.api; the answer comes back to ZSEntryActivity.
 */
public final class WechatLoginTask implements Runnable {

    public final String state;

    public WechatLoginTask(String state) {
        this.state = state;
    }

    @Override
    public void run() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = this.state;
        // WechatHolder.api must be set before run, since it is used without a check.
        WechatHolder.api.sendReq(req);
    }
}
