// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): the SDK entry point.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    public static Context context;
    public static String appId;

    /** Init always succeeds: it keeps the app's context and id. */
    public static void initSdk(Context context, String appId) {
        TradPlusSdk.context = context.getApplicationContext();
        TradPlusSdk.appId = appId;
    }
}
