/*
 * Shows a TPNative through the NativeAd base class, drawing it into nativeView with the
 * tp_native_ad_list_item layout as soon as it loads. addViewToActivity() runs the base setup,
 * creates the TPNative for the slot's ad unit and maps its callbacks onto the notify methods.
 * sendRequest() loads that instance, so it depends on addViewToActivity() having run first.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.ad.NativeAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class TradPlusNativeAd extends NativeAd {

    public TPNative nativeAd;

    public TradPlusNativeAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.TradPlus;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();
        nativeAd = new TPNative(activity, adSlot.adUnitId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                // The order matters. The old ad view is removed first, then the new ad is drawn
                // into nativeView, and only after that is the load reported, so listeners see a
                // filled view.
                removeAdView();

                nativeAd.getNativeAd().showAd(nativeView, R.layout.tp_native_ad_list_item, "");

                notifyLoaded();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                notifyLoadError(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                notifyShow();
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                // Clicks go straight to the listener, which may be null.
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // Closing only clears isLoaded. Nothing here removes the view that was drawn.
                isLoaded = false;
            }
        });
    }

    @Override
    public void sendRequest() {
        nativeAd.loadAd();
    }

    @Override
    public int getEcpm() {
        // No eCPM is read from the native ad, so this is always 0.
        return 0;
    }
}
