// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): a rewarded video ad.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.Map;

/**
 * A load readies one video; a show plays it through at once (impression, reward, close). The
 * stand-in loads only when asked, so autoLoad changes nothing here.
 */
public class TPReward {
    public RewardAdListener listener;
    private boolean ready;

    /**
     * The ad unit id is ignored here, while the SDK loads ads for that unit.
     */
    public TPReward(Context context, String adUnitId, boolean autoLoad) {
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void setCustomParams(Map<String, Object> customParams) {
    }

    /** Loaded and not yet shown. */
    public boolean isReady() {
        return ready;
    }

    /**
     * Every load succeeds in this stub; the SDK can report a failed load through onAdFailed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(new TPAdInfo());
            }
        });
    }

    public void showAd(Activity activity, String sceneId) {
        final boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TPAdInfo adInfo = new TPAdInfo();
                if (!wasReady) {
                    listener.onAdVideoError(adInfo);
                    return;
                }
                listener.onAdImpression(adInfo);
                listener.onAdReward(adInfo);
                listener.onAdClosed(adInfo);
            }
        });
    }
}
