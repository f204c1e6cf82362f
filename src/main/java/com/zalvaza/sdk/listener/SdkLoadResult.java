/*
 * Single-method callback for the end of the ad config fetch.
 */
package com.zalvaza.sdk.listener;

// Called once the ad config fetch has completed (SdkManager.fetchAdConfig).
public interface SdkLoadResult {
    void complete();
}
