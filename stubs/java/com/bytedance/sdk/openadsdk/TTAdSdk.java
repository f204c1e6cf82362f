// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): the SDK entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    /**
     * Init always succeeds: there is no server to register with, so the manager is ready at once.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        return new TTAdManager();
    }
}
