/*
 * Bridges Pangle's app-download callbacks to the SDK's ad log. Each callback builds a short state
 * text from the app name and byte counts. log then puts the numeric platform and ad type codes of
 * the ad this listener was built for in front of that text.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.zalvaza.sdk.ad.BaseAd;
import com.zalvaza.sdk.ad.AdLog;

/**
 * Download listener of the Pangle download-type ads (banner, native, interstitial, rewarded):
 * writes each download state of the ad's app to the ad log. Nothing else acts on it.
 */
public class PangleDownloadListener implements TTAppDownloadListener {

    public final BaseAd<?> ad;

    public PangleDownloadListener(BaseAd<?> ad) {
        this.ad = ad;
    }

    @Override
    public void onIdle() {
        log("download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        log("downloading " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        log("download paused " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        log("download failed " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log("download finished " + appName + ", file=" + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log("installed " + appName);
    }

    public void log(String state) {
        // Platform and type are read at each call, so the ad must return non-null for both. For a
        // rewarded video with 512 of 2048 bytes done, the line ends "adType=3, downloading <app>
        // 512/2048".
        AdLog.getInstance().info("adUnion=%d, adType=%d, %s", ad.getPlatform().getType(), ad.getAdType().getType(), state);
    }
}
