/*
 * Wraps an AnyThink splash ad as this SDK's splash ad. addViewToActivity creates the ATSplashAd
 * with its callbacks and passes the slot's width and height as extras; sendRequest loads it, and
 * doShow shows it inside the inherited splashView. Load failures and dismissals both remove the ad
 * view, and a dismiss also marks the ad unloaded and closes with false. The eCPM read at show time
 * feeds getEcpm.
 */
package com.zalvaza.sdk.adapters;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.HashMap;

public class SplashAd extends com.zalvaza.sdk.ad.SplashAd {
    public ATSplashAd splashAd = null;
    public int ecpm = 0;


    public SplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }


    @Override
    public int getEcpm() {
        return ecpm * 100;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.AT;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();

        ATSplashAdListener splashAdListener = new ATSplashAdListener() {

            @Override
            public void onAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                // The ad view is removed before the load error is reported.
                removeAdView();

                notifyLoadError(-1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                // The double eCPM is truncated here, so getEcpm returns whole multiples of 100.
                ecpm = (int) entity.getEcpm();

                notifyShow();
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity) {
                removeAdView();

                isLoaded = false;

                if (listener != null) {
                    // A splash close always reports false; this class keeps no completion state.
                    listener.onClose(false);
                }
            }

        };

        splashAd = new ATSplashAd(activity, adSlot.adUnitId, null, splashAdListener, 3000);
        HashMap<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", adSlot.width);
        localMap.put("key_height", adSlot.height);
        splashAd.setLocalExtra(localMap);
    }

    @Override
    public void sendRequest() {
        splashAd.loadAd();
    }

    @Override
    public void doShow() {
        // Unlike the interstitial and rewarded adapters, isLoaded is not cleared here but when the
        // splash is dismissed.
        splashAd.show(activity, splashView);
    }


}
