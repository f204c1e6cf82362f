// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: its init and load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static Context context;
    public static SdkConfig config;
    public static KsLoadManager loadManager;

    /**
     * Keeps the settings; init succeeds.
     */
    public static boolean init(Context context, SdkConfig config) {
        KsAdSDK.context = context.getApplicationContext();
        KsAdSDK.config = config;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        if (loadManager == null) {
            loadManager = new KsLoadManager();
        }
        return loadManager;
    }
}
