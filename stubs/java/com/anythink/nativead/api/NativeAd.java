// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): a loaded native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * An express video ad: its media view is a placeholder of the loaded size. Prepare shows it, and
 * the video plays through at once: impression, video start, video end.
 */
public class NativeAd {
    /** The stand-in has no ad network behind its ads. */
    private static final int NETWORK_TYPE = 0;

    public CustomNativeAd customNativeAd;
    public ATNativeEventListener eventListener;

    NativeAd(Context context, int width, int height) {
        View mediaView = new View(context);
        mediaView.setBackgroundColor(Color.LTGRAY);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        customNativeAd = new CustomNativeAd(mediaView, true);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), NETWORK_TYPE);
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, customNativeAd);
    }

    public void prepare(final ATNativeAdView adView) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                eventListener.onAdImpressed(adView, new ATAdInfo());
                eventListener.onAdVideoStart(adView);
                eventListener.onAdVideoEnd(adView);
            }
        });
    }
}
