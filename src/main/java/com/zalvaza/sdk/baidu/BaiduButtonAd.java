/*
 * Wraps a button-style ad as a NativeAd reported under the BXM platform with an eCPM of 0.
 * addViewToActivity creates buttonAd inside the base class's nativeView and connects its callbacks
 * to the shared notify methods. sendRequest then loads it, so addViewToActivity must run before
 * sendRequest or buttonAd is null.
 */
package com.zalvaza.sdk.baidu;

import android.app.Activity;

import com.bianxianmao.sdk.BDAdvanceButtonAd;
import com.bianxianmao.sdk.BDAdvanceButtonListener;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.sdk.ad.NativeAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class BaiduButtonAd extends NativeAd {

    public BDAdvanceButtonAd buttonAd;
    public BaiduButtonAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.BXM;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();
        buttonAd = new BDAdvanceButtonAd(activity, nativeView, adSlot.adUnitId);
        buttonAd.setBdAdvanceButtonListener(new BDAdvanceButtonListener() {
            public void onAdShow() {
                notifyShow();
            }

            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            public void onAdFailed() {
                isLoaded = false;
            }

            public void onActivityClosed() {

            }
        });
    }

    @Override
    public void sendRequest() {
        buttonAd.loadAd();
        // Marks the ad loaded and notifies right after loadAd is called, without waiting for any
        // callback; onAdFailed can later clear the flag.
        isLoaded = true;
        notifyLoaded();
    }
}
