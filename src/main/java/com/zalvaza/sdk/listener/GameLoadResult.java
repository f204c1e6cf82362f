/*
 * Single-method callback for the moment the game reports it has loaded.
 */
package com.zalvaza.sdk.listener;

// Called once the game reports it has loaded (SdkManager.notifyGameInit).
public interface GameLoadResult {
    void onInit();
}
