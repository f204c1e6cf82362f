/*
 * Turns ad SDK callbacks for banner, interstitial, rewarded video and native ads into JavaScript
 * statements on zsCall, run through the shared JsScriptBridge. Each statement carries the ad type
 * code, index and key so script can match it to the ad it requested. Ads addressed by key keep
 * index 0; ads addressed by index keep an empty key.
 */
package com.zalvaza.sdk.bridge;

import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.script.JsScriptBridge;

import java.util.Locale;

public class JsAdListener implements ZUBannerAdListener, ZUInterstitialAdListener, ZURewardedVideoAdListener, ZUNativeAdListener {
    public final JsScriptBridge bridge;
    public final int adType;
    public int adIndex;
    public String adKey;
    /**
     * Reported only by onClose. It stays 0 unless a subclass sets it, as the reloading listener
     * does before each show.
     */
    public int ecpm;

    public JsAdListener(int adType) {
        this.bridge = JsScriptBridge.getInstance();
        this.adIndex = 0;
        this.adKey = "";
        this.ecpm = 0;
        this.adType = adType;
    }

    public JsAdListener(int adType, String key) {
        this(adType);
        this.adKey = key;
    }

    public JsAdListener(int adType, int adIndex) {
        this(adType);
        this.adIndex = adIndex;
    }

    // Escapes text for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onAdClick() {
        String js = String.format(Locale.getDefault(), "zsCall.onAdClick(%d, %d, '%s')", this.adType, this.adIndex, this.adKey);
        this.bridge.evaluateJs(js);
    }

    @Override
    public void onClose(boolean rewarded) {
        // %b writes true or false, so rewarded arrives in script as a boolean literal.
        String js = String.format(Locale.getDefault(), "zsCall.onAdClose(%d, %d, '%s',%b, %d);", this.adType, this.adIndex, this.adKey, rewarded, this.ecpm);
        this.bridge.evaluateJs(js);
    }

    @Override
    public void onLoadError(int code, String errorInfo) {
        // Only the error text is escaped, because it is free text that may hold quotes or line
        // breaks that would otherwise end the string literal.
        String js = String.format(Locale.getDefault(), "zsCall.onAdLoadError(%d, %d, '%s', %d, '%s');", this.adType, this.adIndex, this.adKey, code, escapeJs(errorInfo));
        this.bridge.evaluateJs(js);
    }

    @Override
    public void onLoaded() {
        String js = String.format(Locale.getDefault(), "zsCall.onAdLoaded(%d, %d, '%s');", this.adType, this.adIndex, this.adKey);
        this.bridge.evaluateJs(js);
    }

    @Override
    public void onResize(int width, int height) {
        String js = String.format(Locale.getDefault(), "zsCall.onAdResize(%d, %d, '%s',%d,%d);", this.adType, this.adIndex, this.adKey, width, height);
        this.bridge.evaluateJs(js);
    }

    @Override
    public void onShow() {
        String js = String.format(Locale.getDefault(), "zsCall.onAdShow(%d, %d, '%s');", this.adType, this.adIndex, this.adKey);
        this.bridge.evaluateJs(js);
    }

    @Override
    public void onShowError(int code, String errorInfo) {
        String js = String.format(Locale.getDefault(), "zsCall.onAdShowError(%d, %d, '%s', %d, '%s');", this.adType, this.adIndex, this.adKey, code, escapeJs(errorInfo));
        this.bridge.evaluateJs(js);
    }
}
