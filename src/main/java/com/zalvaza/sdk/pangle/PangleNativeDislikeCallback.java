/*
 * When the user chooses a dislike reason, empties nativeView and marks the native ad as not
 * loaded. The show and cancel callbacks do nothing.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class PangleNativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final PangleNativeAd ad;

    public PangleNativeDislikeCallback(PangleNativeAd ad) {
        this.ad = ad;
    }


    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        ad.nativeView.removeAllViews();
        // Clearing isLoaded keeps the dismissed ad from being treated as ready after its view is
        // gone.
        ad.isLoaded = false;
    }

    @Override
    public void onCancel() {

    }
}
