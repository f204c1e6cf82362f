// Stand-in for the WeChat OpenSDK, an outside sign-in service that can't be had here: talks to the WeChat app by intents.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

class WXApiImpl implements IWXAPI {
    static final String WX_PACKAGE = "com.tencent.mm";
    static final String ACTION_SEND_REQ = "com.tencent.mm.opensdk.action.SEND_REQ";

    final Context context;
    String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        // Only stores the id here; the real OpenSDK registers the app with WeChat.
        if (appId != null) {
            this.appId = appId;
        }
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts WeChat with the request's fields, the app id and the caller's package as extras;
     * false when WeChat is not there to start.
     */
    @Override
    public boolean sendReq(BaseReq req) {
        // Request fields are not checked here, while the real OpenSDK returns false for one that
        // fails its argument check.
        if (!isWXAppInstalled()) {
            return false;
        }
        Bundle extras = new Bundle();
        req.toBundle(extras);
        extras.putString("wx_appId", appId);
        extras.putString("wx_callerPackage", context.getPackageName());
        Intent intent = new Intent(ACTION_SEND_REQ);
        intent.setPackage(WX_PACKAGE);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Rebuilds the reply that WeChat put in the intent's extras (BaseResp.toBundle) and hands it
     * to onResp; false when the intent carries none.
     */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null || !extras.containsKey("wx_type")) {
            return false;
        }
        int type = extras.getInt("wx_type");
        BaseResp resp;
        if (type == SendAuth.TYPE) {
            resp = new SendAuth.Resp();
        } else if (type == SendMessageToWX.TYPE) {
            resp = new SendMessageToWX.Resp();
        } else {
            // Requests from WeChat never reach onReq here; only replies are handled.
            return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
