/*
 * Routes GroMore native ad events to the owning GroMoreNativeAd. Shows and clicks go to its
 * notifier or listener. A rendered view replaces whatever nativeView held, and its size is
 * reported through onResize. A render failure drops the stored ad.
 */
package com.zalvaza.sdk.gromore;

import android.view.View;

import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;

public class GroMoreNativeAdListener implements TTNativeExpressAdListener {
    public final GroMoreNativeAd owner;

    public GroMoreNativeAdListener(GroMoreNativeAd owner) {
        this.owner = owner;
    }

    public void onAdShow() {
        owner.notifyShow();
    }

    public void onAdClick() {
        if (owner.listener != null) {
            owner.listener.onAdClick();
        }
    }

    public void onRenderSuccess(View view, float width, float height) {
        owner.removeAdView();
        if (owner.nativeView != null) {
            owner.nativeView.addView(view);
        }
        if (owner.listener != null) {
            owner.listener.onResize((int) width, (int) height);
        }
    }

    public void onRenderFail(View view, String message, int code) {
        // Clearing the ad makes getEcpm return 0.
        owner.nativeAd = null;
    }
}
