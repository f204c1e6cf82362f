// Stand-in for the WeChat OpenSDK, an outside sign-in service that can't be had here: makes the API handle.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here; the real factory then verifies the WeChat app's
        // signature.
        return new WXApiImpl(context, appId);
    }
}
