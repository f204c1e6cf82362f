// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): an interstitial load's answer.
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdLoadCallback {
    void onInterstitialLoad();
}
