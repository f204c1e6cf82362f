/*
 * Wraps an AnyThink banner view as this SDK's banner ad. The constructor starts loading at once
 * through the inherited load. addViewToActivity builds the ATBannerView with the slot's unit id
 * and size, wires its callbacks to the base class's notify methods and hands the view over with
 * setAdView, and sendRequest then asks it for an ad. The eCPM read at show time feeds getEcpm, and
 * a close from the banner detaches the view and marks the ad unloaded.
 */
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
    /**
     * Null until addViewToActivity runs; the close callback checks for null before detaching it.
     */
    public ATBannerView atBannerView;
    public int ecpm;

    public BannerAd(Activity activity, ZUAdSlot adSlot, ZUBannerAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getEcpm() {
        // The eCPM from the last show, truncated to an int, then scaled by 100, so 12.7 gives
        // 1200. It is 0 until the first show.
        return ecpm * 100;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.AT;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();

        atBannerView = new ATBannerView(activity);

        //Set request unit Id
        atBannerView.setPlacementId(adSlot.adUnitId);

        //Set layout parameters
        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(adSlot.width, adSlot.height));

        atBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                notifyLoaded();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Load failures go out with code -1, and the AnyThink code and description are
                // packed into the message.
                notifyLoadError(-1, "errCode = " + adError.getCode() + ",errMsg = " + adError.getDesc());
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                // The double eCPM is cut to an int here, so getEcpm can only return multiples of
                // 100.
                ecpm = (int) adInfo.getEcpm();
                notifyShow();
            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                // The banner removes itself from whatever parent holds it, then counts as
                // unloaded.
                if (atBannerView != null && atBannerView.getParent() != null) {
                    ((ViewGroup) atBannerView.getParent()).removeView(atBannerView);
                }

                isLoaded = false;
            }

            // Auto-refresh callbacks change nothing, so neither ecpm nor isLoaded is touched by a
            // refresh.
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
            }


        });

        setAdView(atBannerView);
    }

    @Override
    public void sendRequest() {
        // This sends the request on the view built in addViewToActivity, which must run first or
        // atBannerView is null.
        atBannerView.loadAd();
    }

    @Override
    public void onClosed() {
        // With no refresh interval (0) a close marks the ad unloaded; with any other value
        // isLoaded is left as it is.
        if (adSlot.intervals == 0) {
            isLoaded = false;
        }
    }
}
