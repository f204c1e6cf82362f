/*
 * Wraps an AnyThink interstitial as this SDK's interstitial ad. The constructor starts loading
 * through the inherited load. addViewToActivity creates the ATInterstitial for the slot's unit id,
 * routes its callbacks into the base class's notify methods and passes the slot width as a local
 * extra; sendRequest loads it and doShow shows it on the activity. The completed flag, set when
 * the video ends, is what the close callback reports, and the show-time eCPM feeds getEcpm.
 */
package com.zalvaza.sdk.adapters;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.HashMap;

public class InterstitialAd extends com.zalvaza.sdk.ad.InterstitialAd {
    public ATInterstitial interstitialAd;
    public int ecpm = 0;

    public InterstitialAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getEcpm() {
        // The eCPM is truncated to an int at show time, then multiplied by 100: 3.9 becomes 3,
        // then 300. It is 0 before any show.
        return ecpm * 100;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.AT;
    }

    @Override
    public void addViewToActivity() {
        interstitialAd = new ATInterstitial(activity, adSlot.adUnitId);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Load failures carry code -1 and a message holding the AnyThink error code and
                // description.
                notifyLoadError(-1, "errCode = " + adError.getCode() + ",errMsg = " + adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                ecpm = (int) entity.getEcpm();
                notifyShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // completed becomes true in this class only when the video ends. A close before
                // that reports completed as false.
                if (listener != null) {
                    listener.onClose(completed);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                completed = true;

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A video error during play goes out as a show error, not a load error, with code
                // -1.
                notifyShowError(-1, "errCode = " + adError.getCode() + ",errMsg = " + adError.getDesc());

            }
        });

        HashMap<String, Object> localExtra = new HashMap<>();
        // Only the width is passed; the interstitial gets no height extra.
        localExtra.put("key_width", adSlot.width);
        interstitialAd.setLocalExtra(localExtra);
    }

    @Override
    public void sendRequest() {
        interstitialAd.load();
    }

    @Override
    public void doShow() {
        // isLoaded is cleared before show is called, so the ad counts as used whatever show then
        // does.
        isLoaded = false;
        interstitialAd.show(activity);
    }
}
