// Stand-in for the BXM (bianxianmao) ad SDK, an outside ad service that can't be had here: its init.
package com.bianxianmao.sdk.manager;

import android.content.Context;

public class BDManager {
    public static BDManager instance;

    public static BDManager getStance() {
        if (instance == null) {
            instance = new BDManager();
        }
        return instance;
    }

    /**
     * Init succeeds.
     */
    public void init(Context context, String appId) {
    }
}
