/*
 * Loads a Pangle full-screen video and plays it as an interstitial. addViewToActivity builds
 * ttAdSlot with a fixed 1080 by 1920 express size and the activity's current orientation, and
 * sendRequest loads with that slot through PangleAdManager's TTAdNative. The ad object arrives
 * first and gets a PangleInterstitialFullScreenListener, but the load is reported only once the
 * video is cached, and doShow then plays it.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.ad.InterstitialAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class PangleInterstitialFullScreenAd extends InterstitialAd {

    /**
     * Assigned in onFullScreenVideoAdLoad, which comes before onFullScreenVideoCached reports the
     * ad as loaded.
     */
    public TTFullScreenVideoAd fullScreenAd;
    public AdSlot ttAdSlot;

    public PangleInterstitialFullScreenAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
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

        Configuration configuration = this.activity.getResources().getConfiguration();

        // Unlike the express ad types, this request sets no ad count.
        ttAdSlot = new AdSlot.Builder()
                .setCodeId(this.adSlot.adUnitId)        //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(640, 320)
                .setOrientation(configuration.orientation)                  //期望视频的播放方向
                .build();
    }

    @Override
    public void sendRequest() {
        // Needs an assigned adManager in PangleAdManager and the ttAdSlot built by
        // addViewToActivity.
        PangleAdManager.getInstance().getAdNative(this.activity).loadFullScreenVideoAd(ttAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                PangleInterstitialFullScreenAd.this.notifyLoadError(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is stored here without notifyLoaded, so the slot counts as ready only
                // after onFullScreenVideoCached.
                PangleInterstitialFullScreenAd.this.fullScreenAd = ad;
                //设置广告互动监听回调
                fullScreenAd.setFullScreenVideoAdInteractionListener(new PangleInterstitialFullScreenListener(PangleInterstitialFullScreenAd.this));
            }

            @Override
            public void onFullScreenVideoCached() {
                PangleInterstitialFullScreenAd.this.notifyLoaded();
            }
        });
    }

    @Override
    public void doShow() {
        // Clears isLoaded and then plays the video. During playback the listener sets completed,
        // and onClose later receives that value.
        isLoaded = false;
        fullScreenAd.showFullScreenVideoAd(activity);
    }
}
