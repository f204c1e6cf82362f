// Stand-in for the GDT ad SDK, an outside ad service that can't be had here: its init.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    public static GDTADManager instance;

    public static GDTADManager getInstance() {
        if (instance == null) {
            instance = new GDTADManager();
        }
        return instance;
    }

    /**
     * Init succeeds.
     */
    public boolean initWith(Context context, String appId) {
        return true;
    }
}
