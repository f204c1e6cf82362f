// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): a splash ad.
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

import java.util.Map;

/**
 * A load readies one ad; a show fills the container with a placeholder of the container's size and
 * plays it through at once: impression, then close.
 */
public class TPSplash {
    public SplashAdListener listener;
    private boolean ready;

    /**
     * The ad unit id is ignored here, while the SDK loads ads for that unit.
     */
    public TPSplash(Context context, String adUnitId) {
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The params are ignored and every load succeeds, so onAdLoadFailed never comes.
     */
    public void loadAd(Map<String, Object> params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(new TPAdInfo(), new TPBaseAd());
            }
        });
    }

    /** Loaded and not yet shown. */
    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View placeholder = new View(container.getContext());
        placeholder.setBackgroundColor(Color.DKGRAY);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TPAdInfo adInfo = new TPAdInfo();
                listener.onAdImpression(adInfo);
                listener.onAdClosed(adInfo);
            }
        });
    }
}
