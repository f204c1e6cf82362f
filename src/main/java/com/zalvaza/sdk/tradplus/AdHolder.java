package com.zalvaza.sdk.tradplus;

/**
 * Holder for the initialized flag. It is created lazily on first access and starts false.
 */
public class AdHolder {
    public static AdHolder instance;

    public boolean initialized = false;

    public static AdHolder getInstance() {
        if (null == instance) {
            instance = new AdHolder();
        }
        return instance;
    }

}
