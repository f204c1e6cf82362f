/*
 * Loads a GroMore splash ad into the base class's splashView, with a fixed 1080 by 1920 image size
 * and a timeout argument of 3000. Unlike the native and reward wrappers, sendRequest does not wait
 * for the mediation config. Both failure paths, an SDK error and a timeout, remove the ad view
 * before reporting the error. Events after display go through GroMoreSplashAdListener.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.ad.SplashAd;
import com.zalvaza.sdk.platform.AdPlatform;

/**
 * Wraps a GroMore splash ad. The constructor calls load(), addViewToActivity builds the slot, and
 * sendRequest() requests it.
 */
public class GroMoreSplashAd extends SplashAd {
    public AdSlot       splashSlot;
    public TTSplashAd splashAd;
    public TTSplashAdListener splashListener;

    public GroMoreSplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener adListener) {
        super(activity, adSlot, adListener);
        load();
    }

    @Override
    public int getEcpm() {
        if (splashAd == null) {
            return 0;
        }
        return (int) Double.parseDouble(splashAd.getPreEcpm());
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GroMore;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();
        // Listener and slot must exist before sendRequest, which uses both.
        splashListener = new GroMoreSplashAdListener(this);
        splashSlot = new AdSlot.Builder()
                .setImageAdSize(1080, 1920)
                .build();
    }

    @Override
    public void sendRequest() {
        // A new splash ad is built for each request, and its listener is registered before loadAd
        // is called.
        splashAd = new TTSplashAd(activity, adSlot.adUnitId);
        // 注册广告的事件监听
        splashAd.setTTAdSplashListener(splashListener);
        splashAd.loadAd(splashSlot, new TTSplashAdLoadCallback(){
            @Override
            public void onSplashAdLoadSuccess() {
                notifyLoaded();
            }
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // The view is removed before the error is reported, so the caller's error handling
                // sees the container already emptied.
                removeAdView();
                notifyLoadError(adError.code, adError.message);
            }
            @Override
            public void onAdLoadTimeout() {
                // A timeout is reported as code -1 and handled the same way as a load failure.
                removeAdView();
                notifyLoadError(-1, "广告加载超时");
            }
        }, 3000);
    }

    @Override
    public void doShow() {
        // Requires a prior sendRequest(). Otherwise splashAd is null.
        splashAd.showAd(splashView);
    }
}
