// Stand-in for the GDT ad SDK, an outside ad service that can't be had here: an interstitial that loads at once and plays through when shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.AdPatternType;

public class UnifiedInterstitialAD {
    public final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * The options are dropped here; the GDT SDK applies them to the interstitial's video.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    /**
     * Answers on the main looper: received, then the video is cached.
     */
    public void loadAD() {
        // A load never fails here, so onNoAD is never called; the GDT SDK reports a failed load
        // through it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    /** Its creative is a video. */
    public int getAdPatternType() {
        return AdPatternType.NATIVE_VIDEO;
    }

    /**
     * Opens, is exposed and closes at once, on the main looper.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }
}
