// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): an interstitial's events.
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdListener {
    void onInterstitialShow();

    void onInterstitialClosed();
}
