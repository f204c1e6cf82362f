// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a native ad.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdView;
import com.bytedance.msdk.api.TTDislikeCallback;

/**
 * Renders into a placeholder view of the slot's image size (px), and reports its show when that
 * view first reaches the screen.
 */
public class TTNativeAd {
    private final AdSlot slot;
    private final View view;
    private TTNativeExpressAdListener listener;

    TTNativeAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = new AdView(context, slot.imageAdWidth, slot.imageAdHeight, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /**
     * The placeholder offers no dislike dialog.
     */
    public boolean hasDislike() {
        return false;
    }

    /**
     * The activity and callback are dropped, unlike the real ad, which shows its dislike dialog
     * and reports the choice through the callback.
     */
    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
    }

    /**
     * Render success arrives on the main looper with the size the slot asked for.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, slot.imageAdWidth, slot.imageAdHeight);
                }
            }
        });
    }

    public String getPreEcpm() {
        return "0";
    }
}
