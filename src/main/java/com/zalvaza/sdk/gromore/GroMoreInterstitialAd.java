/*
 * Wraps a GroMore interstitial. addViewToActivity builds a square image slot sized from the
 * screen, a config callback and the event listener. sendRequest waits for the mediation config,
 * then creates, wires and loads interstitialAd, and doShow shows it on the activity. isLoaded also
 * asks the ad whether it is ready.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.ad.InterstitialAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class GroMoreInterstitialAd extends InterstitialAd {

    public GroMoreInterstitialAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getEcpm() {
        if (interstitialAd == null) {
            return 0;
        }
        // Truncates the pre-eCPM string toward zero; returns 0 before the first request creates
        // interstitialAd.
        return (int)Double.parseDouble(interstitialAd.getPreEcpm());
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GroMore;
    }

    public TTInterstitialAdListener interstitialListener;
    public TTInterstitialAd interstitialAd;
    public AdSlot interstitialSlot;

    @Override
    public void addViewToActivity() {
        this.configCallback = new TTSettingConfigCallback() {
            public void configLoad() {
                sendRequest();
            }
        };
        int shortSideDp = 0;
        Configuration config = activity.getResources().getConfiguration();
        // The short screen side is the height in landscape and the width in any other orientation,
        // converted to dp.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shortSideDp = ZSUtils.pxToDp(activity, activity.getResources().getDisplayMetrics().heightPixels);
        } else {
            shortSideDp =  ZSUtils.pxToDp(activity, activity.getResources().getDisplayMetrics().widthPixels);
        }
        // The ad is a square at 80% of that side, truncated to int: a 360 dp side gives 288 by
        // 288.
        float  adSize = shortSideDp  * 0.8f;
        interstitialSlot = new AdSlot.Builder()
               .setAdStyleType(1).setImageAdSize((int)adSize,(int)adSize)
                .build();
        interstitialListener = new GroMoreInterstitialListener(this);
    }

    public TTSettingConfigCallback configCallback;

    @Override
    public boolean isLoaded() {
        // Short-circuits, so interstitialAd is only read while the isLoaded flag is true.
        if (!isLoaded || !interstitialAd.isReady()) {
            return false;
        }
        return true;
    }

    @Override
    public void sendRequest() {
        // Without a loaded config, the request is parked on configCallback, which calls
        // sendRequest again later.
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }

         // Each request replaces interstitialAd, and the event listener is attached before loading
         // starts.
         interstitialAd = new TTInterstitialAd(activity, adSlot.adUnitId);
        interstitialAd.setTTAdInterstitialListener(interstitialListener);
        interstitialAd.loadAd(interstitialSlot, new TTInterstitialAdLoadCallback() {
            public void onInterstitialLoadFail(AdError adError) {
                notifyLoadError(adError.code, adError.message);
            }

            public void onInterstitialLoad() {
                notifyLoaded();
            }


        });
    }

    @Override
    public void doShow() {
        // Cleared before showing, so isLoaded() reports false once a show starts.
        isLoaded = false;
        interstitialAd.showAd(activity);
    }
}
