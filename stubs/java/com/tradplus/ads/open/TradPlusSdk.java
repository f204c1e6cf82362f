// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): the SDK entry point.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    /** Init always succeeds. */
    public static void initSdk(Context context, String appId) {
    }
}
