package com.zalvaza.sdk.gromore;

import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;

public class GroMoreInterstitialListener implements TTInterstitialAdListener {

    public GroMoreInterstitialListener(GroMoreInterstitialAd owner) {
        this.owner = owner;
    }

    public void onInterstitialAdClick() {
        if (owner.listener != null) {
            ((ZUInterstitialAdListener)owner.listener).onAdClick();
        }
    }

    public void onInterstitialShow() {
        owner.notifyShow();
    }

    /**
     * Reports the owner's pendingShow; nothing in this listener changes it.
     */
    public void onInterstitialClosed() {
        boolean reward = owner.pendingShow;
        if (owner.listener != null) {
            ((ZUInterstitialAdListener)owner.listener).onClose(reward);
        }

    }

    public void onAdOpened() {

    }

    public void onAdLeftApplication() {

    }

    public final GroMoreInterstitialAd  owner;
}
