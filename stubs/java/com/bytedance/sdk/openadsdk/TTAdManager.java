// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): the initialised SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /**
     * A loader whose ads build their views in the given context.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
