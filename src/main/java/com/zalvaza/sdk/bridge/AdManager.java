/*
 * Holds one shared registry of ads for the JavaScript bridge: banners and native ads keyed by
 * integer index, interstitials and rewarded videos keyed by string, plus the hosting activity and
 * a string parameter map. The inner listeners extend JsAdListener, so every SDK callback is still
 * forwarded to script, and then add behaviour on top. The banner and native listeners show an ad
 * that was requested before it finished loading, tracked through the pending lists. The reloading
 * listener retries a failed load and preloads the next ad after each show.
 */
package com.zalvaza.sdk.bridge;

import android.app.Activity;

import com.zalvaza.ad.sdk.banner.ZUBannerAd;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAd;
import com.zalvaza.ad.sdk.natived.ZUNativeAd;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAd;

import java.util.ArrayList;
import java.util.HashMap;

public class AdManager {
    public static AdManager instance;
    public Activity activity;
    public int idCounter = 0;
    public final HashMap<Integer, ZUBannerAd> banners = new HashMap<>();
    // Banners that should be shown as soon as they finish loading.
    public final ArrayList<Integer> pendingBanners = new ArrayList<>();
    public final HashMap<String, ZUInterstitialAd> interstitials = new HashMap<>();
    public final HashMap<String, ZURewardedVideoAd> rewardedVideos = new HashMap<>();
    public final HashMap<String, String> params = new HashMap<>();
    public int seqCounter = 0;
    public final HashMap<Integer, ZUNativeAd> nativeAds = new HashMap<>();
    // Native ads that should be shown as soon as they finish loading.
    public final ArrayList<Integer> pendingNatives = new ArrayList<>();

    /**
     * Reports banner events with type code 1. On load it shows the banner only if its index was
     * queued in pendingBanners, then dequeues it so a later reload does not show it again.
     */
    public class BannerJsListener extends JsAdListener {
        public BannerJsListener(int adIndex) {
            super(1, adIndex);
        }

        @Override
        public void onLoaded() {
            super.onLoaded();
            if (pendingBanners.contains(adIndex)) {
                ZUBannerAd bannerAd = banners.get(adIndex);
                if (bannerAd != null) {
                    bannerAd.show();
                }
                // Boxing selects remove(Object); remove(int) would treat adIndex as a list
                // position instead.
                pendingBanners.remove(Integer.valueOf(adIndex));
            }
        }
    }

    /**
     * Same queue-then-show flow as BannerJsListener, for native ads with type code 4 and
     * pendingNatives.
     */
    public class NativeJsListener extends JsAdListener {
        public NativeJsListener(int adIndex) {
            super(4, adIndex);
        }

        @Override
        public void onLoaded() {
            super.onLoaded();
            if (pendingNatives.contains(adIndex)) {
                ZUNativeAd nativeAd = nativeAds.get(adIndex);
                if (nativeAd != null) {
                    nativeAd.show();
                }
                pendingNatives.remove(Integer.valueOf(adIndex));
            }
        }
    }

    // Retries a failed load once and preloads the next ad after each show.
    public class ReloadingJsListener extends JsAdListener {
        /**
         * Must be set before events arrive: onShow dereferences it without a null check, while
         * onLoadError only skips the retry when it is null.
         */
        public BaseZUAd currentAd;
        public boolean retrying = false;

        public ReloadingJsListener(int adType, String key) {
            super(adType, key);
        }

        @Override
        public void onLoadError(int code, String errorInfo) {
            super.onLoadError(code, errorInfo);
            // Trace: the first failure sets the flag and reloads; a second failure clears it and
            // stops. Script still receives both errors, and the next failure may retry again.
            if (this.retrying) {
                this.retrying = false;
                return;
            }
            this.retrying = true;
            if (this.currentAd != null) {
                this.currentAd.load();
            }
        }

        @Override
        public void onShow() {
            // Captures the price before forwarding so a later onClose reports it; the load that
            // follows preloads the next ad.
            this.ecpm = this.currentAd.getPreEcpm();
            super.onShow();
            this.currentAd.load();
        }

        @Override
        public void onLoaded() {
            // A success resets the retry, so a later failure gets one retry of its own.
            this.retrying = false;
            super.onLoaded();
        }
    }

    public static AdManager getInstance() {
        // Created on the first call; later calls return the same object and its shared maps.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
