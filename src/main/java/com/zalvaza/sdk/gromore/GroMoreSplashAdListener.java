/*
 * Ends a shown GroMore splash by removing the owner's view and clearing isLoaded. It then calls
 * onClose with false for a skip and true for a normal dismissal. Show and click events go to the
 * owner's notifier and listener.
 */
package com.zalvaza.sdk.gromore;

import com.bytedance.msdk.api.splash.TTSplashAdListener;

public class GroMoreSplashAdListener implements TTSplashAdListener {
    public final GroMoreSplashAd owner;

    public GroMoreSplashAdListener(GroMoreSplashAd owner) {
        this.owner = owner;
    }

    public void onAdShow() {
        owner.notifyShow();
    }

    public void onAdSkip() {
        owner.removeAdView();
        owner.isLoaded = false;

        if (owner.listener != null) {
            owner.listener.onClose(false);
        }
    }

    public void onAdDismiss() {
        owner.removeAdView();
        owner.isLoaded = false;

        if (owner.listener != null) {
            owner.listener.onClose(true);
        }
    }

    public void onAdClicked() {
        if (owner.listener != null) {
            owner.listener.onAdClick();
        }
    }
}
