/*
 * Calls registerApp with null on WechatHolder.api whenever a broadcast arrives; api must already
 * be set, or this throws NullPointerException.
 */
package com.zalvaza.sdk.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WechatRegisterReceiver extends BroadcastReceiver {
    public WechatRegisterReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WechatHolder.api.registerApp(null);
    }
}
