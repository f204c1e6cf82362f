// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): the SDK entry point.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static String appId;
    public static String appKey;

    /** Init always succeeds: it keeps the app's keys. */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    /**
     * A no-op here; AnyThink switches its network debug logging.
     */
    public static void setNetworkLogDebug(boolean debug) {
    }
}
