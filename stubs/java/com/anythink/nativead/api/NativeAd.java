// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): a loaded native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * An express video ad: its media view is a placeholder of the loaded size with a close button.
 * Prepare shows it, and the video plays through at once: impression, video start, video end.
 */
public class NativeAd {
    /** The stand-in has no ad network behind its ads. */
    private static final int NETWORK_TYPE = 0;

    public CustomNativeAd customNativeAd;
    public ATNativeEventListener eventListener;
    public ATNativeDislikeListener dislikeListener;
    private final Button closeButton;

    NativeAd(Context context, int width, int height) {
        FrameLayout mediaView = new FrameLayout(context);
        mediaView.setBackgroundColor(Color.LTGRAY);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        closeButton = new Button(context);
        closeButton.setText("Close");
        mediaView.addView(closeButton);
        customNativeAd = new CustomNativeAd(mediaView, true);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), NETWORK_TYPE);
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, customNativeAd);
    }

    public void prepare(final ATNativeAdView adView) {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dislikeListener.onAdCloseButtonClick(adView, new ATAdInfo());
            }
        });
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
