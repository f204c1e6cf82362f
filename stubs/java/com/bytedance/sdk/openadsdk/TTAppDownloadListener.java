// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): the app download listener.
package com.bytedance.sdk.openadsdk;

/**
 * The states of the app download a download-type ad starts.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
