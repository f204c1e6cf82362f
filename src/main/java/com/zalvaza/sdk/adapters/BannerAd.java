package com.zalvaza.sdk.adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.sdk.platform.AdPlatform;

public class BannerAd extends com.zalvaza.sdk.ad.BannerAd {
    public ATBannerView bannerView2;
    public int ecpm;

    public BannerAd(Activity activity, ZUAdSlot adSlot, ZUBannerAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getRequestCode() {
        // Eighty is the eCPM from the last show, truncated to an int, then scaled by 100, so 12.7
        // gives 1200. It is 0 until the first show.
        return ecpm * 100;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.AT;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();

        bannerView2 = new ATBannerView(activity);

        //Set request unit Id
        bannerView2.setPlacementId(adSlot.adUnitId);

        //Set layout parameters
        bannerView2.setLayoutParams(new FrameLayout.LayoutParams(adSlot.width, adSlot.height));

        bannerView2.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                notifyLoaded();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                notifyLoadError(-1, "errCode = " + adError.getCode() + ",errMsg = " + adError.getDesc());
            }

            @Override
            public void onBannerShow(ATAdInfo id) {
                // The cast drops the fraction, so an eCPM of 3.9 becomes 3.
                ecpm = (int) id.getEcpm();
                notifyShow();
            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
                if (listener != null) {
                    ((ZUBannerAdListener) listener).onAdClick();
                }
            }

            @Override
            public void onBannerClose(ATAdInfo id) {
                if (bannerView2 != null && bannerView2.getParent() != null) {
                    ((ViewGroup) bannerView2.getParent()).removeView(bannerView2);
                }

                // A closed banner counts as unloaded.
                isLoaded = false;
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo id) {
            }


        });

        setAdView(bannerView2);
    }

    @Override
    public void release() {
        // This sends the request on the view built in addViewToActivity, which must run first or
        // bannerView2 is null.
        bannerView2.loadAd();
    }

    @Override
    public void onClosed() {
        // The banner is marked unloaded on close only when the slot has no refresh interval.
        if (adSlot.intervals == 0) {
            isLoaded = false;
        }
    }
}
