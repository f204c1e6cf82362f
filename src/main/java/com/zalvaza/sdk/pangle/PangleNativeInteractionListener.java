package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.base.BaseZUAdListener;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;

public class PangleNativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final PangleNativeAd ad;

    public PangleNativeInteractionListener(PangleNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int i) {
        BaseZUAdListener adListener = ad.listener;
        if (adListener != null) {
            ((ZUNativeAdListener) adListener).onAdClick();
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        ad.notifyShow();
    }

    /**
     * A render failure only clears isLoaded; no error reaches the ZU listener.
     */
    @Override
    public void onRenderFail(View view, String s, int i) {
        PangleNativeAd.setLoadedOnRenderFail(ad, false);
    }

    /**
     * removeAdView() runs first, so only the latest rendered ad stays in nativeView. onResize gets
     * the size truncated to int, so 300.9 becomes 300.
     */
    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        ad.removeAdView();

        if (ad.nativeView != null) {
            ad.nativeView.addView(view);
        }

        BaseZUAdListener adListener = ad.listener;
        if (adListener != null) {
            ((ZUNativeAdListener) adListener).onResize((int) v, (int) v1);
        }
    }
}
