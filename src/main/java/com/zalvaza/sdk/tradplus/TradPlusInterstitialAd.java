/*
 * Shows a TPInterstitial through the InterstitialAd base class. addViewToActivity() creates it for
 * the slot's ad unit and maps its callbacks onto the base notify methods. sendRequest(),
 * isLoaded() and doShow() all use that instance, so it has to exist before any of them is called.
 * Each impression also stores the eCPM that the ad network reports, and getEcpm() returns it.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.ad.InterstitialAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class TradPlusInterstitialAd extends InterstitialAd {

    public TPInterstitial interstitial;
    /**
     * Whole-number eCPM from the latest impression. It stays 0 until the first impression arrives.
     */
    public int ecpm;

    public TradPlusInterstitialAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.TradPlus;
    }

    @Override
    public void addViewToActivity() {
        interstitial = new TPInterstitial(activity, adSlot.adUnitId, true);
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                notifyLoaded();
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // The close always reports false to the listener, whatever happened during the
                // show.
                if (listener != null) {
                    listener.onClose(false);
                }
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                // One failure callback serves both phases. isLoading and isShowing decide whether
                // it counts as a load error, a show error, both or neither.
                if (isLoading) {
                    notifyLoadError(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
                }
                if (isShowing) {
                    notifyShowError(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                // Truncates toward zero, so "12.7" becomes 12. A missing or non-numeric value
                // counts as 0, and the show is reported either way.
                try {
                    ecpm = (int) Double.parseDouble(tpAdInfo.ecpm);
                } catch (Exception e) {
                    e.printStackTrace();
                    ecpm = 0;
                }
                notifyShow();
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {

            }
        });
    }

    @Override
    public boolean isLoaded() {
        // The base flag and the SDK's isReady() must both be true. doShow() clears the flag, so a
        // shown ad reads as not loaded even while the SDK still reports ready.
        if (!isLoaded) {
            return false;
        }

        return interstitial.isReady();
    }

    @Override
    public void sendRequest() {
        interstitial.loadAd();
    }

    @Override
    public void doShow() {
        // The flag is cleared before showing, so isLoaded() is false for this load and a new
        // sendRequest() is needed before the next show.
        isLoaded = false;
        interstitial.showAd(activity, "");
    }

    @Override
    public int getEcpm() {
        return ecpm;
    }
}
