// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): the native ad loader.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** A load readies one native ad; it reports its impression once it is rendered and seen on screen. */
public class TPNative {
    public NativeAdListener listener;
    private TPBaseAd loadedAd;

    /**
     * The ad unit id is ignored here, while the SDK loads ads for that unit.
     */
    public TPNative(Context context, String adUnitId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load succeeds, so onAdLoadFailed never comes.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadedAd = new TPBaseAd() {
                    @Override
                    protected void onShown() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdImpression(new TPAdInfo());
                            }
                        });
                    }
                };
                listener.onAdLoaded(new TPAdInfo(), loadedAd);
            }
        });
    }

    /** The last loaded ad, or null before any load. */
    public TPBaseAd getNativeAd() {
        return loadedAd;
    }
}
