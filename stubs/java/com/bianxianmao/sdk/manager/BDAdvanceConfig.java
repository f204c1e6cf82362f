// Stand-in for the BXM (bianxianmao) ad SDK, an outside ad service that can't be had here: its settings.
package com.bianxianmao.sdk.manager;

public class BDAdvanceConfig {
    public static BDAdvanceConfig instance;

    public static BDAdvanceConfig getInstance() {
        if (instance == null) {
            instance = new BDAdvanceConfig();
        }
        return instance;
    }

    public BDAdvanceConfig setAppName(String appName) {
        return this;
    }

    public BDAdvanceConfig setDebug(boolean debug) {
        return this;
    }

    public BDAdvanceConfig enableAudit(boolean audit) {
        return this;
    }
}
