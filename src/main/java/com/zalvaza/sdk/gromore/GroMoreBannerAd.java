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
     * bannerView3 exists. A non-numeric string throws NumberFormatException.
     */
    @Override
    public int getRequestCode() {
        if (bannerView3 == null) {
            return 0;
        }
        return (int)Double.parseDouble(bannerView3.getPreEcpm());
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GroMore;
    }

    public AdSlot adSlot2;
    public TTBannerViewAd bannerView3;

    /**
     * Prepares the slot, the config callback and the listener only. The banner itself is created
     * in release().
     */
    @Override
    public void addViewToActivity() {
        super.addViewToActivity();
        adSlot2 = new AdSlot.Builder().setAdStyleType(1).setBannerSize(-2).build();
        // Calls release() again once the mediation config has loaded.
        configCallback = new TTSettingConfigCallback() {
            public void configLoad() {
                release();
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
    public void release() {
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }
        bannerView3 = new TTBannerViewAd(activity, adSlot.adUnitId);
        // The refresh interval comes from the slot's intervals value.
        bannerView3.setRefreshTime(adSlot.intervals);
        bannerView3.setAllowShowCloseBtn(true);
        bannerView3.setTTAdBannerListener(bannerListener);
        bannerView3.loadAd(adSlot2, new TTAdBannerLoadCallBack() {
            public void onAdFailedToLoad(AdError adError) {
                notifyLoadError(adError.code, adError.message);
            }

            public void onAdLoaded() {
                // This local view is the loaded banner. GroMoreBannerAd.this.bannerView is the
                // container; it is emptied first, so only the newest banner stays in it.
                View bannerView = bannerView3.getBannerView();
                if (GroMoreBannerAd.this.bannerView != null) {
                    GroMoreBannerAd.this.bannerView.removeAllViews();
                }
                if (GroMoreBannerAd.this.bannerView != null) {
                    GroMoreBannerAd.this.bannerView.addView(bannerView);
                }

                notifyLoaded();
                // Posted so the size is read after the view is laid out; before layout both values
                // are 0.
                bannerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            ((ZUBannerAdListener) listener).onResize(bannerView.getWidth(), bannerView.getHeight());
                        }
                    }
                });
            }
        });
    }
}
