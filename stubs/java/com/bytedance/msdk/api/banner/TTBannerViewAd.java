// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a banner ad.
package com.bytedance.msdk.api.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdView;

/**
 * A load answers on the main looper with a placeholder banner of the standard 320x50 dp (the slot's
 * banner size code names no fixed size). Its show is reported when the view first reaches the
 * screen.
 */
public class TTBannerViewAd {
    private final Context context;
    private TTAdBannerListener listener;
    private View bannerView;

    /**
     * The unit id is dropped, so every id gets the same placeholder; the real ad loads that unit's
     * banner.
     */
    public TTBannerViewAd(Context context, String adUnitId) {
        this.context = context;
    }

    /**
     * There is a single placeholder, so there is nothing to refresh.
     */
    public void setRefreshTime(int seconds) {
    }

    /**
     * The placeholder has no close button.
     */
    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, final TTAdBannerLoadCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                float density = context.getResources().getDisplayMetrics().density;
                bannerView = new AdView(context, Math.round(320 * density), Math.round(50 * density), new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }
                });
                callback.onAdLoaded();
            }
        });
    }

    /**
     * Null until a load has answered.
     */
    public View getBannerView() {
        return bannerView;
    }

    public String getPreEcpm() {
        return "0";
    }
}
