/*
 * One instance is created for each loaded banner in PangleBannerAd.sendRequest. Show events and
 * render failures go through the ad's notify methods, while clicks and size changes go straight to
 * its listener.
 */
package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;

/**
 * Forwards Pangle banner callbacks to the ad and its ZUBannerAdListener.
 */
public class PangleBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final PangleBannerAd ad;

    public PangleBannerInteractionListener(PangleBannerAd ad) {
        this.ad = ad;
    }


    @Override
    public void onAdClicked(View view, int type) {
        ZUBannerAdListener adListener = ad.listener;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        ad.notifyShow();
    }

    /**
     * The SDK supplies the message before the code, and this call reorders them to the code,
     * message order that notifyShowError takes.
     */
    @Override
    public void onRenderFail(View view, String message, int code) {
        ad.notifyShowError(code, message);
    }

    /**
     * bannerView is emptied first, so each successful render replaces the previous ad view instead
     * of stacking beside it.
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (ad.bannerView != null) {
            ad.bannerView.removeAllViews();
        }

        if (ad.bannerView != null) {
            ad.bannerView.addView(view);
        }

        ZUBannerAdListener adListener = ad.listener;
        if (adListener != null) {
            // The float size is truncated, so 320.7 by 50.9 reaches onResize as 320 by 50.
            adListener.onResize((int) width, (int) height);
        }
    }

}
