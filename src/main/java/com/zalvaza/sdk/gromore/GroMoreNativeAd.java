/*
 * Fetches one GroMore native ad sized from the slot's dimensions and hands it to the listener and
 * dislike classes in this package. Requests wait for the mediation config: sendRequest either
 * registers the callback built in addViewToActivity or loads at once. Both paths use fields set in
 * addViewToActivity, so that method must run before sendRequest. The loaded ad is kept in
 * nativeAd, which getEcpm reads and the render listener clears on failure.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.ad.NativeAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.List;

/**
 * Wraps a GroMore native ad. The constructor calls load(), addViewToActivity builds the request
 * slot, and sendRequest() performs the actual request.
 */
public class GroMoreNativeAd extends NativeAd {
    /**
     * First ad of the last successful load. It is null before any load and after a render failure.
     */
    public TTNativeAd nativeAd;
    public AdSlot       nativeSlot;
    public TTSettingConfigCallback configCallback;

    public GroMoreNativeAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener adListener) {
        super(activity, adSlot, adListener);
        load();
    }

    @Override
    public int getEcpm() {
        if (nativeAd == null) {
            return 0;
        }
        // The SDK reports eCPM as a string, which is parsed as a double and truncated, so "12.7"
        // yields 12.
        return (int) Double.parseDouble(nativeAd.getPreEcpm());
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GroMore;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();
        // When the mediation config is not ready yet, sendRequest() registers this callback so the
        // request is rerun once the config arrives.
        configCallback = new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                sendRequest();
            }
        };
        // Asks for a single ad. The image size is the slot's width and height passed through
        // ZSUtils.dp2px.
        nativeSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setAdCount(1)
                .setImageAdSize(ZSUtils.dp2px(activity, adSlot.width), ZSUtils.dp2px(activity, adSlot.height))
                .build();
    }

    @Override
    public void sendRequest() {
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            // Each request builds a new loader for the slot's ad unit id.
            TTUnifiedNativeAd unifiedNativeAd = new TTUnifiedNativeAd(activity, adSlot.adUnitId);
            unifiedNativeAd.loadAd(nativeSlot, new TTNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<TTNativeAd> list) {
                    // A null or empty result is reported as load error -1.
                    if (list == null || list.size() == 0) {
                        notifyLoadError(-1, "没有合适的广告");
                    } else {
                        // Only the first ad is used. Its listener and dislike callback are
                        // attached before render(). notifyLoaded is called right after render()
                        // and does not wait for onRenderSuccess.
                        nativeAd = list.get(0);
                        nativeAd.setTTNativeAdListener(new GroMoreNativeAdListener(GroMoreNativeAd.this));
                        if(nativeAd.hasDislike()) {
                            nativeAd.setDislikeCallback(activity, new GroMoreDislikeCallback(GroMoreNativeAd.this));
                        }
                        nativeAd.render();
                        notifyLoaded();
                    }
                }

                @Override
                public void onAdLoadedFial(AdError adError) {
                    // Passes the SDK's error code and message through unchanged.
                    notifyLoadError(adError.code, adError.message);
                }
            });
        }
    }
}
