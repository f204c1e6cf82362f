/*
 * When the user picks a dislike reason, empties the banner's container and marks the ad as not
 * loaded. The show and cancel callbacks do nothing.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class PangleBannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final PangleBannerAd ad;

    public PangleBannerDislikeCallback(PangleBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        ad.bannerView.removeAllViews();
        // Clearing isLoaded after the views are removed keeps the dismissed banner from counting
        // as ready.
        ad.isLoaded = false;
    }

    @Override
    public void onCancel() {

    }
}
