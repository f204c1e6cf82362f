package com.zalvaza.sdk.ad2;

import com.zalvaza.sdk.log.SdkLogBase;

/**
 * Process-wide logging base tagged "ZS_AD".
 */
public class AdManager extends SdkLogBase {

    public static AdManager instance;

    public AdManager() {
        super("ZS_AD");
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized AdManager getInstance() {
        if (null == instance) {
            instance = new AdManager();
        }
        return instance;
    }
}
