/*
 * Forwards GroMore interstitial events to its GroMoreInterstitialAd owner. A show calls
 * notifyShow, and a click or a close reaches the owner's listener when one is set, with the close
 * carrying owner.completed. Open and leave-application events are ignored.
 */
package com.zalvaza.sdk.gromore;

import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;

public class GroMoreInterstitialListener implements TTInterstitialAdListener {

    public GroMoreInterstitialListener(GroMoreInterstitialAd owner) {
        this.owner = owner;
    }

    public void onInterstitialAdClick() {
        if (owner.listener != null) {
            owner.listener.onAdClick();
        }
    }

    public void onInterstitialShow() {
        owner.notifyShow();
    }

    /**
     * Reports the owner's completed flag; nothing in this listener changes it.
     */
    public void onInterstitialClosed() {
        if (owner.listener != null) {
            owner.listener.onClose(owner.completed);
        }

    }

    public void onAdOpened() {

    }

    public void onAdLeftApplication() {

    }

    public final GroMoreInterstitialAd  owner;
}
