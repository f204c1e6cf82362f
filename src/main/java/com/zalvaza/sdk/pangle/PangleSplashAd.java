/*
 * Loads a Pangle splash ad and shows it inside the SplashAd's splashView. addViewToActivity builds
 * ttAdSlot, and sendRequest loads with it through PangleAdManager's TTAdNative with a timeout of
 * 3000, reporting a null ad or a timeout as load error -1. doShow adds the SDK's splash view and
 * then wires the interaction listener. Skip and time-over both empty splashView, clear isLoaded
 * and close, with false and true respectively.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.ad.SplashAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class PangleSplashAd extends SplashAd {

    /**
     * Assigned on every load callback, including a null result, so it can be null after a failed
     * load.
     */
    public TTSplashAd splashAd;
    public AdSlot ttAdSlot;

    public PangleSplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener listener) {
        super(activity, adSlot, listener);

        load();
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.PANGLE;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();
        // Sets only the unit id, deep-link support and image size, with no ad count or express
        // size.
        ttAdSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(adSlot.adUnitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    @Override
    public void sendRequest() {
        // The 3000 passed after the listener is the timeout given to loadSplashAd. If it lapses,
        // onTimeout reports a load error.
        PangleAdManager.getInstance().getAdNative(this.activity).loadSplashAd(ttAdSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                PangleSplashAd.this.notifyLoadError(code, message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                PangleSplashAd.this.splashAd = ad;

                // A null ad is a load failure with code -1, even though splashAd has already been
                // overwritten with null.
                if (ad == null) {
                    PangleSplashAd.this.notifyLoadError(-1, "没有合适的广告");
                } else {
                    PangleSplashAd.this.notifyLoaded();
                }
            }

            @Override
            public void onTimeout() {
                PangleSplashAd.this.notifyLoadError(-1, "加载广告超时");
            }
        }, 3000);
    }

    @Override
    public void doShow() {
        // Needs a successful load first, because splashAd must be non-null.
        View adView = splashAd.getSplashView();
        this.splashView.addView(adView);

        // The listener is attached after the view is added, so click, show and close events are
        // only wired once doShow runs.
        splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                ZUSplashAdListener adListener = PangleSplashAd.this.listener;
                if (adListener != null) {
                    adListener.onAdClick();
                }

            }

            @Override
            public void onAdShow(View view, int type) {
                PangleSplashAd.this.notifyShow();
            }

            @Override
            public void onAdSkip() {
                // Skipping removes the splash view and clears isLoaded before the listener is
                // told, and it closes with false.
                PangleSplashAd.this.splashView.removeAllViews();
                isLoaded = false;

                ZUSplashAdListener adListener = PangleSplashAd.this.listener;
                if (adListener != null) {
                    adListener.onClose(false);
                }

            }

            @Override
            public void onAdTimeOver() {

                // Reaching the end of the countdown is the only path that closes with true.
                PangleSplashAd.this.splashView.removeAllViews();
                isLoaded = false;

                ZUSplashAdListener adListener = PangleSplashAd.this.listener;
                if (adListener != null) {
                    adListener.onClose(true);
                }
            }
        });
    }
}
