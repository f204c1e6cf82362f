/*
 * Forwards GroMore banner events to its GroMoreBannerAd owner: a show calls notifyShow, a click
 * reaches the owner's listener when one is set, and a close clears the owner's loaded flag.
 */
package com.zalvaza.sdk.gromore;

import com.bytedance.msdk.api.banner.TTAdBannerListener;

public class GroMoreBannerListener implements TTAdBannerListener {

    public GroMoreBannerListener(GroMoreBannerAd owner) {
        this.owner = owner;
    }

    public void onAdOpened() {
    }

    public void onAdShow() {
        owner.notifyShow();
    }

    public void onAdClicked() {
        if (owner.listener != null) {
            owner.listener.onAdClick();
        }
    }

    public void onAdLeftApplication() {

    }

    public void onAdClosed() {
        owner.isLoaded = false;
    }

    public final GroMoreBannerAd  owner;
}
