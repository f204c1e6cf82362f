/*
 * Single-method callback for the end of the app's launch.
 */
package com.zalvaza.sdk.listener;

// Called once the app has finished launching (SdkManager.notifyAppInit).
public interface AppLoadResult {
    void onInit();
}
