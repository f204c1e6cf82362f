/*
 * One instance is created per loaded ad in PangleNativeAd.sendRequest. Show events go through
 * notifyShow, and clicks and size changes go straight to the ad's listener.
 */
package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;

public class PangleNativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final PangleNativeAd ad;

    public PangleNativeInteractionListener(PangleNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        ZUNativeAdListener adListener = ad.listener;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        ad.notifyShow();
    }

    /**
     * A render failure only clears isLoaded. Unlike the banner listener, no show error is sent.
     */
    @Override
    public void onRenderFail(View view, String message, int code) {
        ad.isLoaded = false;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // removeAdView runs before the new view is added to nativeView.
        ad.removeAdView();

        if (ad.nativeView != null) {
            ad.nativeView.addView(view);
        }

        ZUNativeAdListener adListener = ad.listener;
        if (adListener != null) {
            // The float size is truncated, so 300.5 by 250.2 is reported as 300 by 250.
            adListener.onResize((int) width, (int) height);
        }
    }
}
