/*
 * Shows a TPSplash into splashView through the SplashAd base class. Each sendRequest() builds a
 * new TPSplash with a new listener, replacing the previous one, and starts loading it. doShow()
 * uses whichever splash was built last, so at least one sendRequest() has to come before it. The
 * splash's callbacks feed the base notify methods, and closing the splash also removes its view.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.ad.SplashAd;
import com.zalvaza.sdk.platform.AdPlatform;

/**
 * Splash ad. Unlike the other ad types, the TPSplash is created and loaded in sendRequest(), not in
 * addViewToActivity().
 */
public class TradPlusSplashAd extends SplashAd {

    public TPSplash splash;

    public TradPlusSplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.TradPlus;
    }

    @Override
    public void addViewToActivity() {
        // Only the base setup runs here. No SDK object exists yet at this point.
        super.addViewToActivity();
    }

    @Override
    public void sendRequest() {
        splash = new TPSplash(activity, adSlot.adUnitId);
        splash.setAdListener(new SplashAdListener() {

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                notifyLoaded();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // The listener's default handling runs before the failure is passed to
                // notifyLoadError().
                super.onAdLoadFailed(tpAdError);
                notifyLoadError(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // Closing removes the view, clears isLoaded and always reports false to the
                // listener.
                removeAdView();
                isLoaded = false;
                if (listener != null) {
                    listener.onClose(false);
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                notifyShow();
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });

        // Starts loading with null passed as the load argument.
        splash.loadAd(null);
    }

    @Override
    public void doShow() {
        // If the splash is not ready yet, showAd() is not called and a show error with code -1 is
        // reported instead.
        if (splash.isReady()) {
            splash.showAd(splashView);
        } else {
            notifyShowError(-1, "显示失败");
        }
    }

    @Override
    public int getEcpm() {
        // No eCPM is read from the splash, so this is always 0.
        return 0;
    }
}
