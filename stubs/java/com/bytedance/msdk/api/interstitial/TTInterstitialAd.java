// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): an interstitial ad.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdSlot;

/**
 * A load answers on the main looper. It is ready from then until it is shown; a show plays
 * through at once: show, close.
 */
public class TTInterstitialAd {
    private TTInterstitialAdListener listener;
    private boolean ready;

    public TTInterstitialAd(Context context, String adUnitId) {
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, final TTInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.onInterstitialLoad();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The activity is ignored and nothing is drawn; the real ad opens over it.
     */
    public void showAd(Activity activity) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialShow();
                    listener.onInterstitialClosed();
                }
            }
        });
    }

    public String getPreEcpm() {
        return "0";
    }
}
