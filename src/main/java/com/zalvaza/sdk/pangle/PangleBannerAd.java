/*
 * Loads one Pangle express banner for a slot and runs it through the BannerAd lifecycle.
 * addViewToActivity builds ttAdSlot from the slot's unit id and size, and sendRequest then hands
 * that slot to PangleAdManager's TTAdNative, so the two must run in that order. On load, the first
 * ad is kept in expressAd, wired to interaction, dislike and (for one interaction type) download
 * listeners, and rendered. PangleBannerInteractionListener later puts the rendered view into
 * bannerView.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.ad.BannerAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.List;

public class PangleBannerAd extends BannerAd {

    /**
     * Assigned only by a non-empty load result in sendRequest, so it is null before then.
     */
    public TTNativeExpressAd expressAd;

    public PangleBannerAd(Activity activity, ZUAdSlot adSlot, ZUBannerAdListener listener) {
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
        // Needs PangleAdManager to have an adManager, because getAdNative returns null without
        // one. It also needs ttAdSlot, which only addViewToActivity assigns.
        PangleAdManager.getInstance().getAdNative(this.activity).loadBannerExpressAd(ttAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                PangleBannerAd.this.notifyLoadError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null list and an empty list both end as load error -1 and stop here, so
                // expressAd keeps its earlier value.
                if (list == null || list.isEmpty()) {
                    PangleBannerAd.this.notifyLoadError(-1, "没有合适的广告");
                    return;
                }

                // Only the first ad is used, which matches the count of 1 requested in ttAdSlot.
                PangleBannerAd.this.expressAd = list.get(0);
                // adSlot.intervals is multiplied by 1000 before it reaches the SDK, so an interval
                // of 30 becomes 30000.
                PangleBannerAd.this.expressAd.setSlideIntervalTime(adSlot.intervals * 1000);
                expressAd.setExpressInteractionListener(new PangleBannerInteractionListener(PangleBannerAd.this));

                expressAd.setDislikeCallback(PangleBannerAd.this.activity, new PangleBannerDislikeCallback(PangleBannerAd.this));

                // 下载类广告
                if (expressAd.getInteractionType() == 4) {
                    // Only ads of that interaction type get a PangleDownloadListener, and all
                    // other ads get none.
                    expressAd.setDownloadListener(new PangleDownloadListener(PangleBannerAd.this));
                }

                // notifyLoaded follows render() directly, so the load is reported before rendering
                // finishes. The view reaches bannerView only when onRenderSuccess fires.
                PangleBannerAd.this.expressAd.render();
                PangleBannerAd.this.notifyLoaded();
            }
        });
    }
}
