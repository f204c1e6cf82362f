// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): a rewarded video ad.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/** A load readies one video; a show plays it through at once (start, end, reward, close). */
public class ATRewardVideoAd {
    public ATRewardVideoListener listener;
    private boolean ready;

    /**
     * Context and placement id are dropped in this stub; AnyThink requests the video for the given
     * placement.
     */
    public ATRewardVideoAd(Context context, String placementId) {
    }

    /**
     * Extras are ignored here, unlike AnyThink, which passes them on with the request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ATAdInfo adInfo = new ATAdInfo();
                if (!wasReady) {
                    listener.onRewardedVideoAdPlayFailed(new AdError("-1", "no ad ready to show"), adInfo);
                    return;
                }
                listener.onRewardedVideoAdPlayStart(adInfo);
                listener.onRewardedVideoAdPlayEnd(adInfo);
                listener.onReward(adInfo);
                listener.onRewardedVideoAdClosed(adInfo);
            }
        });
    }
}
