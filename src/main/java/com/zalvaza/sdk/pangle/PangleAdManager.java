/*
 * Keeps one lazily created PangleAdManager whose adManager is assigned from outside this class.
 * Each Pangle ad type here asks it for a TTAdNative before sending a request.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class PangleAdManager {
    public static PangleAdManager instance;

    public TTAdManager adManager;

    public static PangleAdManager getInstance() {
        if (instance == null) {
            instance = new PangleAdManager();
        }
        return instance;
    }

    /**
     * Returns null until adManager has been assigned. Otherwise it creates a new TTAdNative bound
     * to the given activity on every call.
     */
    public TTAdNative getAdNative(Activity activity) {
        if (!isInitialized()) {
            return null;
        }
        return adManager.createAdNative(activity);
    }

    public boolean isInitialized() {
        return adManager != null;
    }
}
