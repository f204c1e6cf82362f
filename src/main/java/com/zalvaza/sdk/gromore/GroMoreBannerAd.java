package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.sdk.ad.BannerAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class GroMoreBannerAd extends BannerAd {

    public GroMoreBannerAd(Activity activity, ZUAdSlot adSlot, ZUBannerAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    /**
     * Rounds the GroMore pre-eCPM string toward zero: "12.9" becomes 12. Returns 0 until
     * bannerViewAd exists. A non-numeric string throws NumberFormatException.
     */
    @Override
    public int getEcpm() {
        if (bannerViewAd == null) {
            return 0;
        }
        return (int)Double.parseDouble(bannerViewAd.getPreEcpm());
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GroMore;
    }

    public AdSlot bannerSlot;
    public TTBannerViewAd bannerViewAd;

    /**
     * Prepares the slot, the config callback and the listener only. The banner itself is created
     * in sendRequest().
     */
    @Override
    public void addViewToActivity() {
        super.addViewToActivity();
        bannerSlot = new AdSlot.Builder().setAdStyleType(1).setBannerSize(-2).build();
        // Calls sendRequest() again once the mediation config has loaded.
        configCallback = new TTSettingConfigCallback() {
            public void configLoad() {
                sendRequest();
            }
        };
        bannerListener = new GroMoreBannerListener(this);
    }

    public TTSettingConfigCallback configCallback;
    public TTAdBannerListener bannerListener;

    /**
     * While the config has not loaded, this only registers configCallback and returns, so the load
     * is deferred. Each call after that creates a new TTBannerViewAd.
     */
    @Override
    public void sendRequest() {
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }
        bannerViewAd = new TTBannerViewAd(activity, adSlot.adUnitId);
        // The refresh interval comes from the slot's intervals value.
        bannerViewAd.setRefreshTime(adSlot.intervals);
        bannerViewAd.setAllowShowCloseBtn(true);
        bannerViewAd.setTTAdBannerListener(bannerListener);
        bannerViewAd.loadAd(bannerSlot, new TTAdBannerLoadCallBack() {
            public void onAdFailedToLoad(AdError adError) {
                notifyLoadError(adError.code, adError.message);
            }

            public void onAdLoaded() {
                // adView is the loaded banner and bannerView the container; the container is
                // emptied first, so only the newest banner stays in it.
                View adView = bannerViewAd.getBannerView();
                if (bannerView != null) {
                    bannerView.removeAllViews();
                }
                if (bannerView != null) {
                    bannerView.addView(adView);
                }

                notifyLoaded();
                // Posted so the size is read after the view is laid out; before layout both values
                // are 0.
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResize(adView.getWidth(), adView.getHeight());
                        }
                    }
                });
            }
        });
    }
}
