package com.zalvaza.sdk.gdt;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.ad.InterstitialAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class GdtInterstitialAd extends InterstitialAd {

    public GdtInterstitialAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    /**
     * A fixed 0 for this platform.
     */
    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GDT;
    }

    public UnifiedInterstitialAD interstitialAd;

    /**
     * Builds the ad and its listener only. Loading starts in sendRequest() and showing in doShow().
     */
    @Override
    public void addViewToActivity() {
        interstitialAd = new UnifiedInterstitialAD(activity, adSlot.adUnitId, new UnifiedInterstitialADListener() {
            // An image creative has no video to cache, so it is loaded once received.
            @Override
            public void onADReceive() {
                if (interstitialAd.getAdPatternType() != AdPatternType.NATIVE_VIDEO) {
                    notifyLoaded();
                }
            }

            // A video is reported loaded once it is cached, not on onADReceive, so a show never
            // waits on the download.
            @Override
            public void onVideoCached() {
                notifyLoaded();
            }

            @Override
            public void onNoAD(AdError adError) {
                notifyLoadError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                notifyShow();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            // The flag passed to onClose is whatever completed holds at close time. Nothing in
            // this class sets it.
            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onClose(completed);
                }
            }
        });

        VideoOption option =new VideoOption.Builder().build();
        interstitialAd.setVideoOption(option);
    }

    /**
     * Starts the load. interstitialAd must already exist, so addViewToActivity has to run first.
     */
    @Override
    public void sendRequest() {
        interstitialAd.loadAD();
    }

    @Override
    public void doShow() {
        // Cleared before show(), so isLoaded reads false from this point on.
        isLoaded = false;
        interstitialAd.show();
    }
}
