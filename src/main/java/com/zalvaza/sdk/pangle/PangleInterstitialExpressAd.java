/*
 * Loads one Pangle express interstitial and shows it over the activity. addViewToActivity sizes a
 * square request from the screen and stores it in ttAdSlot. sendRequest loads with that slot
 * through PangleAdManager's TTAdNative, keeps the first ad in expressAd and renders it, and doShow
 * later displays it. Interaction and render callbacks go to PangleInterstitialExpressListener.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.ad.InterstitialAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.List;

public class PangleInterstitialExpressAd extends InterstitialAd {

    /**
     * Set by a non-empty load result in sendRequest. doShow uses it directly, so a successful load
     * has to come first.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Built in addViewToActivity and read by sendRequest, which makes that call order required.
     */
    public AdSlot ttAdSlot;

    public PangleInterstitialExpressAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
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
        // In landscape heightPixels is the shorter screen side, just as widthPixels is in
        // portrait. So width ends up as the shorter edge, and the square below fits across it.
        final Configuration configuration = this.activity.getResources().getConfiguration();
        final int width;

        // Landscape uses the display height, otherwise the display width. Either value is passed
        // through ZSUtils.pxToDp.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = ZSUtils.pxToDp(activity, activity.getResources().getDisplayMetrics().heightPixels);
        } else {
            width = ZSUtils.pxToDp(activity, activity.getResources().getDisplayMetrics().widthPixels);
        }

        // The requested view is square: if ZSUtils.pxToDp yields 400, the size is 320 by 320.
        float expressWidth = width * 0.8f;
        // The height reuses the scaled width instead of being derived from the other screen
        // dimension.
        float expressHeight = expressWidth;

        ttAdSlot = new AdSlot.Builder()
                .setCodeId(this.adSlot.adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();
    }

    @Override
    public void sendRequest() {
        // Needs an assigned adManager in PangleAdManager and a ttAdSlot already built by
        // addViewToActivity.
        PangleAdManager.getInstance().getAdNative(this.activity).loadInteractionExpressAd(ttAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                PangleInterstitialExpressAd.this.notifyLoadError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result becomes load error -1, and expressAd is left unchanged.
                if (list == null || list.isEmpty()) {
                    PangleInterstitialExpressAd.this.notifyLoadError(-1, "没有合适的广告返回");
                    return;
                }

                // Only the first ad is kept, which matches the single ad requested.
                PangleInterstitialExpressAd.this.expressAd = list.get(0);

                expressAd.setExpressInteractionListener(new PangleInterstitialExpressListener(PangleInterstitialExpressAd.this));

                // 下载类广告
                if (expressAd.getInteractionType() == 4) {
                    // A download listener is attached only for that interaction type.
                    expressAd.setDownloadListener(new PangleDownloadListener(PangleInterstitialExpressAd.this));
                }

                // The load is reported right after render() is called, before its outcome is
                // known. A later render failure arrives as a show error through the listener.
                expressAd.render();
                PangleInterstitialExpressAd.this.notifyLoaded();
            }
        });
    }

    @Override
    public void doShow() {
        // isLoaded is cleared before the ad is handed to the SDK, so it stops counting as loaded
        // once doShow runs.
        isLoaded = false;
        expressAd.showInteractionExpressAd(activity);
    }
}
