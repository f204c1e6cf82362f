// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a rewarded video ad.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdSlot;

/**
 * A load answers on the main looper: loaded, then cached at once (nothing is fetched). A show plays
 * through at once: show, video complete, reward verified, close.
 */
public class TTRewardAd {

    public TTRewardAd(Context context, String adUnitId) {
    }

    public void loadRewardAd(AdSlot slot, final TTRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    /**
     * The activity is ignored and the reward always verifies; the real ad plays over it and its
     * reward can fail to verify.
     */
    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedAdShow();
                    listener.onVideoComplete();
                    listener.onRewardVerify(new RewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }
                    });
                    listener.onRewardedAdClosed();
                }
            }
        });
    }

    public String getPreEcpm() {
        return "0";
    }
}
