package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.ad.sdk.base.BaseZUAdListener;

/**
 * Forwards Pangle banner callbacks to the ad. The listener is cast to ZUBannerAdListener, so it
 * must be of that type.
 */
public class PangleBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final PangleBannerAd ad;

    public PangleBannerInteractionListener(PangleBannerAd ad) {
        this.ad = ad;
    }


    @Override
    public void onAdClicked(View view, int i) {
        BaseZUAdListener adListener = ad.listener;
        if (adListener != null) {
            ((ZUBannerAdListener) adListener).onAdClick();
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        ad.notifyShow();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        ad.notifyShowError(i, s);
    }

    /**
     * Earlier ad views are cleared before the rendered one is added, so the banner only ever holds
     * the latest ad.
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (ad.bannerView != null) {
            ad.bannerView.removeAllViews();
        }

        if (ad.bannerView != null) {
            ad.bannerView.addView(view);
        }

        // The float size is truncated for onResize, so 320.7 becomes 320.
        BaseZUAdListener adListener = ad.listener;
        if (adListener != null) {
            ((ZUBannerAdListener) adListener).onResize((int) width, (int) height);
        }
    }

}
