// Stand-in for the GDT ad SDK, an outside ad service that can't be had here: a rewarded video that loads at once and plays through when shown.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    /**
     * A loaded video stays valid for an hour.
     */
    public static final long VALID_MS = 60 * 60 * 1000L;

    public final RewardVideoADListener listener;
    public ServerSideVerificationOptions options;
    public boolean shown;
    public long expireTimestamp;

    /**
     * The context and position id are ignored here; in the GDT SDK the id names the ad slot to
     * load from.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    /**
     * Answers on the main looper: loaded, then the video is cached.
     */
    public void loadAD() {
        // A load never fails here, so onError is never called, unlike the GDT SDK.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown = false;
                expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /**
     * On the SystemClock.elapsedRealtime() clock; 0 before a load.
     */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /**
     * Plays through at once, on the main looper: show, exposure, complete, reward (carrying the
     * verification user id), close.
     */
    public void showAD() {
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                if (options != null) {
                    reward.put("userId", options.userId);
                }
                listener.onReward(reward);
                listener.onADClose();
            }
        });
    }
}
