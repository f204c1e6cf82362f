package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;

/**
 * Maps full-screen video callbacks onto the ZU interstitial listener.
 */
public class PangleInterstitialFullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final PangleInterstitialFullScreenAd ad;

    public PangleInterstitialFullScreenListener(PangleInterstitialFullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        ad.notifyShow();
    }

    @Override
    public void onAdVideoBarClick() {
        ZUInterstitialAdListener adListener = ad.listener;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    /**
     * onClose receives the value from the last of complete (true) or skip (false) before closing.
     * If neither fired, completed keeps its earlier value.
     */
    @Override
    public void onAdClose() {
        ZUInterstitialAdListener adListener = ad.listener;
        if (adListener != null) {
            adListener.onClose(ad.completed);
        }
    }

    @Override
    public void onVideoComplete() {
        ad.completed = true;
    }

    @Override
    public void onSkippedVideo() {
        ad.completed = false;
    }
}
