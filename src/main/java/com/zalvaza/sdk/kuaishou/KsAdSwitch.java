/*
 * Lazily created shared holder of one enabled flag, false by default, which KsRewardAd checks on
 * every request.
 */
package com.zalvaza.sdk.kuaishou;

/**
 * 快手开关
 */
public class KsAdSwitch {

    /**
     * 是否启用快手
     */
    public boolean enabled = false;

    public static KsAdSwitch instance;

    public static KsAdSwitch getInstance() {
        if (instance == null) {
            instance = new KsAdSwitch();
        }
        return instance;
    }
}
