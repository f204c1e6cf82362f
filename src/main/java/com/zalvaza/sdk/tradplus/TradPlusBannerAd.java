/*
 * Shows a TPBanner through the BannerAd base class. The constructor calls load().
 * addViewToActivity() runs the base setup, creates the banner, maps its callbacks onto the base
 * notify methods and hands it to setAdView(). sendRequest() then loads that banner by the slot's
 * ad unit id, so it needs addViewToActivity() to have run first.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.sdk.ad.BannerAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class TradPlusBannerAd extends BannerAd {

    public TPBanner banner;

    public TradPlusBannerAd(Activity activity, ZUAdSlot adSlot, ZUBannerAdListener listener) {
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
        banner = new TPBanner(activity);
        banner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                notifyLoaded();
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // Closing empties the container and clears isLoaded, so the banner has to load
                // again before it counts as loaded.
                if (bannerView != null) {
                    bannerView.removeAllViews();
                }
                isLoaded = false;
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                notifyShow();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                notifyLoadError(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                // Clicks go straight to the listener, which may be null, and skip the base notify
                // methods.
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        setAdView(banner);
    }

    @Override
    public void sendRequest() {
        banner.loadAd(adSlot.adUnitId);
    }

    @Override
    public int getEcpm() {
        // No eCPM is read from the banner, so this is always 0.
        return 0;
    }
}
