// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): an interstitial ad.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/** A load readies one ad; a show plays it through at once (show, video start and end, close). */
public class ATInterstitial {
    public ATInterstitialListener listener;
    private boolean ready;

    /**
     * Context and placement id are dropped in this stub; AnyThink requests ads for the given
     * placement.
     */
    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Extras are ignored here, unlike AnyThink, which passes them on with the request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!wasReady) {
                    listener.onInterstitialAdVideoError(new AdError("-1", "no ad ready to show"));
                    return;
                }
                ATAdInfo adInfo = new ATAdInfo();
                listener.onInterstitialAdShow(adInfo);
                listener.onInterstitialAdVideoStart(adInfo);
                listener.onInterstitialAdVideoEnd(adInfo);
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }
}
