/*
 * Loads one Pangle native express ad for a slot and runs it through the NativeAd lifecycle.
 * addViewToActivity builds ttAdSlot from the slot's unit id and pixel size, and sendRequest loads
 * with it through PangleAdManager's TTAdNative, so that order is required. The first ad is kept in
 * expressAd, wired to interaction, dislike and (for one interaction type) download listeners, and
 * rendered. PangleNativeInteractionListener puts the rendered view into nativeView.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.ad.NativeAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.List;

public class PangleNativeAd extends NativeAd {

    /**
     * Null until a non-empty load result arrives in sendRequest.
     */
    public TTNativeExpressAd expressAd;

    public PangleNativeAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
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
        // The base class step runs before ttAdSlot is built, which keeps whatever setup it does
        // ahead of the request.
        super.addViewToActivity();

        // Requests a single ad. The express view size is the slot's width and height, each passed
        // through ZSUtils.pxToDp.
        ttAdSlot = new AdSlot.Builder()
                .setCodeId(this.adSlot.adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ZSUtils.pxToDp(this.activity, this.adSlot.width), ZSUtils.pxToDp(this.activity, this.adSlot.height))
                .setImageAcceptedSize(640, 320)
                .build();
    }

    public AdSlot ttAdSlot;

    @Override
    public void sendRequest() {
        // Depends on PangleAdManager having an adManager, because getAdNative returns null
        // otherwise, and on ttAdSlot having been built.
        PangleAdManager.getInstance().getAdNative(this.activity).loadNativeExpressAd(ttAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                PangleNativeAd.this.notifyLoadError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list is reported as load error -1, and expressAd keeps its
                // previous value.
                if (list == null || list.isEmpty()) {
                    PangleNativeAd.this.notifyLoadError(-1, "没有合适的广告");
                    return;
                }

                // Only the first ad is kept, which fits the slot's ad count of 1. Unlike the
                // banner, no slide interval is set.
                PangleNativeAd.this.expressAd = list.get(0);
                expressAd.setExpressInteractionListener(new PangleNativeInteractionListener(PangleNativeAd.this));
                expressAd.setDislikeCallback(PangleNativeAd.this.activity, new PangleNativeDislikeCallback(PangleNativeAd.this));

                // 下载类广告
                if (expressAd.getInteractionType() == 4) {
                    // Only that interaction type receives a PangleDownloadListener.
                    expressAd.setDownloadListener(new PangleDownloadListener(PangleNativeAd.this));
                }

                // Loaded is reported as soon as render() is called. The view appears in nativeView
                // only when onRenderSuccess fires.
                PangleNativeAd.this.expressAd.render();
                PangleNativeAd.this.notifyLoaded();
            }
        });
    }
}
