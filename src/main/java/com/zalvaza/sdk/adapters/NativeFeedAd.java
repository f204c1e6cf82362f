/*
 * Wraps an AnyThink native ad loader as this SDK's native feed ad. addViewToActivity builds the
 * ATNative loader with callbacks that report load success or failure. sendRequest hands it the
 * slot's width and height and requests an ad. doShow takes the loaded ad, wires click, video and
 * close callbacks, and renders it through NativeAdRenderer, which puts express media views into
 * the inherited nativeView container. No eCPM is ever reported for this ad.
 */
package com.zalvaza.sdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.HashMap;

public class NativeFeedAd extends com.zalvaza.sdk.ad.NativeAd {
    /**
     * Created in addViewToActivity; sendRequest and doShow both dereference it, so that method
     * must run first.
     */
    public ATNative nativeLoader;

    public NativeFeedAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.AT;
    }

    @Override
    public void addViewToActivity() {
        super.addViewToActivity();

        nativeLoader = new ATNative(activity, adSlot.adUnitId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Load errors carry code -1 and a message of the form code_description.
                notifyLoadError(-1, adError.getCode() + "_" + adError.getDesc());
            }
        });
    }

    @Override
    public void sendRequest() {
        // The size extras are read from the slot and set on every request, just before
        // makeAdRequest, so a size change on the slot applies to the next request.
        HashMap<String, Object> imageLocalExtra = new HashMap<>();
        imageLocalExtra.put("key_width", adSlot.width);
        imageLocalExtra.put("key_height", adSlot.height);
        nativeLoader.setLocalExtra(imageLocalExtra);
        nativeLoader.makeAdRequest();
    }

    @Override
    public void doShow() {
        // If the loader returns no ad, doShow does nothing at all.
        NativeAd nativeAd = nativeLoader.getNativeAd();
        if(nativeAd != null) {
            // A fresh ATNativeAdView is built on each show; it is passed to renderAdView and
            // prepare but is not added to a layout here.
            final ATNativeAdView nativeAdView = new ATNativeAdView(activity);
            // set the ad click listener
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                // Impressions are not reported; this class calls notifyShow only from
                // onAdVideoStart.
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {


                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    notifyShow();
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // Closing the ad detaches its view, if attached, empties the container that
                    // shows its media view, and marks the ad unloaded.
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                    removeAdView();
                    isLoaded = false;
                }
            });

            // renderAdView hands the ad to NativeAdRenderer, which places the media view; prepare
            // then runs on the same ATNativeAdView.
            nativeAd.renderAdView(nativeAdView, new NativeAdRenderer());

            nativeAd.prepare(nativeAdView);
        }
    }

    @Override
    public int getEcpm() {
        // No eCPM is read from the native ad, so this always returns 0.
        return 0;
    }


    /**
     * Renderer with no layout of its own: createView returns an empty View, and renderAdView moves
     * an express ad's media view into nativeView.
     */
    public class NativeAdRenderer implements ATNativeAdRenderer {

        @Override
        public View createView(Context context, int networkType) {
            // A blank View built on the outer activity; the context and networkType passed in are
            // not used.
            return new View(activity);
        }

        @Override
        public void renderAdView(View view, com.anythink.nativead.unitgroup.a ad) {
            CustomNativeAd customNativeAd = (CustomNativeAd) ad;
            View mediaView = customNativeAd.getAdMediaView();
            // Only express ads are placed into the container
            if (customNativeAd.isNativeExpress()) {
                // Any previous ad view is removed before the new media view is added.
                removeAdView();
                // nativeView is inherited and may be null, in which case the media view is not
                // placed anywhere.
                if (nativeView != null) {
                    nativeView.addView(mediaView);
                }
            }
        }
    }
}
