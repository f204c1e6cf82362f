/*
 * Relays a displayed express interstitial's SDK events to PangleInterstitialExpressAd. Show events
 * and render failures go through its notify methods, and clicks and dismissal go straight to its
 * listener.
 */
package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;

public class PangleInterstitialExpressListener implements TTNativeExpressAd.AdInteractionListener {

    public final PangleInterstitialExpressAd ad;

    public PangleInterstitialExpressListener(PangleInterstitialExpressAd ad) {
        this.ad = ad;
    }


    @Override
    public void onAdClicked(View view, int type) {
        ZUInterstitialAdListener adListener = ad.listener;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        ad.notifyShow();
    }

    /**
     * Dismissal always reports onClose(false), because this ad type passes no completion result.
     */
    @Override
    public void onAdDismiss() {
        ZUInterstitialAdListener adListener = ad.listener;
        if (adListener != null) {
            adListener.onClose(false);
        }
    }

    /**
     * There is nothing to attach on render success, because doShow displays the ad through
     * showInteractionExpressAd.
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // The SDK's message, code order is swapped to the code, message order of notifyShowError.
        ad.notifyShowError(code, message);
    }
}
