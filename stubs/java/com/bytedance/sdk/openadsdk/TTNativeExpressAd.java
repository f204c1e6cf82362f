// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): a rendered (express) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Renders into a placeholder view of the slot's express size. As a banner or native ad it reports
 * its show when the view first reaches the screen; as an interstitial its show plays through at
 * once (show, then dismiss).
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final AdSlot slot;
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = new AdView(context, AdView.dpToPx(context, slot.expressViewWidth),
                AdView.dpToPx(context, slot.expressViewHeight), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The placeholder offers no dislike dialog, so the callback is never called.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * The placeholder downloads nothing, so the listener is never called.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * There is a single placeholder, so there is nothing to slide between.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public int getInteractionType() {
        return AdView.INTERACTION_TYPE;
    }

    /**
     * Render success arrives on the main looper with the express size the slot asked for (dp).
     */
    public void render() {
        // Render always succeeds here, so onRenderFail is never called; the Pangle SDK reports a
        // failed render through it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                    if (listener instanceof AdInteractionListener) {
                        ((AdInteractionListener) listener).onAdDismiss();
                    }
                }
            }
        });
    }
}
