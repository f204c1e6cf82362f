// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a splash ad.
package com.bytedance.msdk.api.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdView;

/**
 * A load answers on the main looper at once, well inside the timeout. A show puts a placeholder of
 * the slot's image size (px) into the container and plays through at once: show, then dismiss
 * (the countdown is over).
 */
public class TTSplashAd {
    private final Context context;
    private TTSplashAdListener listener;
    private AdSlot slot;

    public TTSplashAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The timeout is ignored and neither the fail nor the timeout callback is ever called here;
     * the real load fetches the ad and can fail or time out.
     */
    public void loadAd(final AdSlot slot, final TTSplashAdLoadCallback callback, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TTSplashAd.this.slot = slot;
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        View view = new AdView(context, slot.imageAdWidth, slot.imageAdHeight, null);
        container.addView(view);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onAdDismiss();
                }
            }
        });
    }

    public String getPreEcpm() {
        return "0";
    }
}
