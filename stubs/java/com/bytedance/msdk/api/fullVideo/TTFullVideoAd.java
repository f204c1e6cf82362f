// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a full-screen video ad.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdSlot;

/**
 * A load answers on the main looper: loaded, then cached at once (nothing is fetched). It is ready
 * from then until it is shown; a show plays through at once: show, video complete, close.
 */
public class TTFullVideoAd {
    private boolean ready;

    public TTFullVideoAd(Context context, String adUnitId) {
    }

    public void loadFullAd(AdSlot slot, final TTFullVideoAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFullVideoAdLoad();
                ready = true;
                callback.onFullVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The activity is ignored and no video plays; the real ad opens full screen over it.
     */
    public void showFullAd(Activity activity, final TTFullVideoAdListener listener) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFullVideoAdShow();
                    listener.onVideoComplete();
                    listener.onFullVideoAdClosed();
                }
            }
        });
    }

    public String getPreEcpm() {
        return "0";
    }
}
