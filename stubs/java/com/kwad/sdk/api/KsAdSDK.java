// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: its init and load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static KsLoadManager loadManager;

    /**
     * Init succeeds.
     */
    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        if (loadManager == null) {
            loadManager = new KsLoadManager();
        }
        return loadManager;
    }
}
