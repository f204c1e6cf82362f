// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): an interstitial ad.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * A load readies one ad; a show plays it through at once (impression, close). The stand-in loads
 * only when asked, so autoLoad changes nothing here.
 */
public class TPInterstitial {
    public InterstitialAdListener listener;
    private boolean ready;

    /**
     * The ad unit id is ignored here, while the SDK loads ads for that unit.
     */
    public TPInterstitial(Context context, String adUnitId, boolean autoLoad) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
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
                if (!wasReady) {
                    listener.onAdFailed(new TPAdError(-1, "no ad ready to show"));
                    return;
                }
                TPAdInfo adInfo = new TPAdInfo();
                listener.onAdImpression(adInfo);
                listener.onAdClosed(adInfo);
            }
        });
    }
}
