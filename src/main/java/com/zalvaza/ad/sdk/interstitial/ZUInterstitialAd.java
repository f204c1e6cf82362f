/*
 * Builds the entries for an interstitial slot from the INTERSTITIAL and FULLSCREEN entries that
 * AdConfig holds for the slot's ad unit. It then hands off to the base class, which loads them in
 * order. Each entry gets a cloned slot carrying its own ad unit id, and this object as its
 * listener. show displays the selected entry, and close events are forwarded to the caller.
 */
package com.zalvaza.ad.sdk.interstitial;

import android.app.Activity;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.ad.InterstitialAd;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.gdt.GdtInterstitialAd;
import com.zalvaza.sdk.gromore.GroMoreFullVideoAd;
import com.zalvaza.sdk.gromore.GroMoreInterstitialAd;
import com.zalvaza.sdk.pangle.PangleInterstitialExpressAd;
import com.zalvaza.sdk.pangle.PangleInterstitialFullScreenAd;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.tradplus.TradPlusInterstitialAd;

import java.util.ArrayList;

public class ZUInterstitialAd extends BaseZUAd<InterstitialAd, ZUInterstitialAdListener> implements ZUInterstitialAdListener {

    public ZUInterstitialAd(Activity activity, ZUAdSlot slot, ZUInterstitialAdListener listener) {
        super(activity, slot, listener);
        // prepareAds runs later on the UI thread, so adList is still empty right after
        // construction. A load called before then stays pending until the base prepareAds starts
        // it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepareAds();
            }
        });
    }

    @Override
    public void prepareAds() {
        AdType[] supportsAdTypes = new AdType[]{AdType.INTERSTITIAL, AdType.FULLSCREEN};
        ArrayList<AdPriceEntry> priceEntries = AdConfig.getEntries(supportsAdTypes, slot.adUnitId);
        // 获取价格模式
        priceModes = AdConfig.interstitialPriceModes;
        for (int i = 0; i < priceEntries.size(); i++) {
            AdPriceEntry priceEntry = priceEntries.get(i);
            InterstitialAd interstitialAd = null;
            // The clone lets each entry carry its own adUnitId without changing the slot shared
            // with the other entries.
            ZUAdSlot adSlot = (ZUAdSlot) slot.clone();
            adSlot.adUnitId = priceEntry.adUnitId;

            if (priceEntry.platform == AdPlatform.PANGLE) {
                // For PANGLE and GroMore, a FULLSCREEN entry gets the full-screen class and any
                // other type gets the interstitial class.
                if (priceEntry.adType == AdType.FULLSCREEN) {
                    interstitialAd = new PangleInterstitialFullScreenAd(activity, adSlot, this);
                } else {
                    interstitialAd = new PangleInterstitialExpressAd(activity, adSlot, this);
                }
            } else if (priceEntry.platform == AdPlatform.GDT) {
                interstitialAd = new GdtInterstitialAd(activity, adSlot, this);
            } else if (priceEntry.platform == AdPlatform.GroMore) {
                if (priceEntry.adType == AdType.FULLSCREEN) {
                    interstitialAd = new GroMoreFullVideoAd(activity, adSlot, this);
                } else {
                    interstitialAd = new GroMoreInterstitialAd(activity, adSlot, this);
                }
            } else if (AdPlatform.AT == priceEntry.platform) {
                interstitialAd = new com.zalvaza.sdk.adapters.InterstitialAd(activity, adSlot, this);
            } else if (AdPlatform.TradPlus == priceEntry.platform) {
                interstitialAd = new TradPlusInterstitialAd(activity, adSlot, this);
            }
            // Entries whose platform matches no branch are dropped, so adList can be shorter than
            // priceEntries.
            if (interstitialAd != null) {
                adList.add(interstitialAd);
            }
        }
        super.prepareAds();
    }

    @Override
    public void onClose(boolean completed) {
        if (listener != null) {
            listener.onClose(completed);
        }
    }

    public void show() {
        // Nothing happens before any entry has been selected; otherwise the entry in currentAd
        // when the runnable runs is shown on the UI thread.
        if (currentAd == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentAd.show();
            }
        });
    }

}
