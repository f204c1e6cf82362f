/*
 * Builds the entries for a native ad slot from the NATIVE entries that AdConfig holds for the
 * slot's ad unit. It then relies on the base class to load them in order. It also manages the
 * on-screen state of the entries. hide, setLeft and setTop apply visibility and margins to every
 * entry on the UI thread, and show displays the selected entry. The isShowing flag lets a hide
 * cancel a show that is still waiting to run.
 */
package com.zalvaza.ad.sdk.natived;

import android.app.Activity;
import android.view.View;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.ad.NativeAd;
import com.zalvaza.sdk.adapters.NativeFeedAd;
import com.zalvaza.sdk.ad.AdLog;
import com.zalvaza.sdk.baidu.BaiduButtonAd;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.gromore.GroMoreNativeAd;
import com.zalvaza.sdk.pangle.PangleNativeAd;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.tradplus.TradPlusNativeAd;

import java.util.ArrayList;

public class ZUNativeAd extends BaseZUAd<NativeAd, ZUNativeAdListener> implements ZUNativeAdListener {
    /**
     * show sets this flag before posting, and hide clears it at once. If hide comes in between,
     * the posted show sees false and does nothing.
     */
    public boolean isShowing = false;

    public ZUNativeAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
        super(activity, adSlot, listener);
        // adList stays empty until this posted call runs. A load issued earlier keeps loading
        // true, and the base prepareAds then sends that request.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepareAds();
            }
        });
    }

    @Override
    public void prepareAds() {
        AdType[] supportsAdTypes = new AdType[]{AdType.NATIVE};
        ArrayList<AdPriceEntry> priceEntries = AdConfig.getEntries(supportsAdTypes, slot.adUnitId);
        // 获取价格模式
        priceModes = AdConfig.nativePriceModes;
        for (int i = 0; i < priceEntries.size(); i++) {
            AdPriceEntry priceEntry = priceEntries.get(i);
            NativeAd nativeAd = null;
            // Each entry gets its own copy of the slot, so changing adUnitId here leaves the
            // shared slot and the other entries untouched.
            ZUAdSlot adSlot = (ZUAdSlot) slot.clone();
            adSlot.adUnitId = priceEntry.adUnitId;
            if (priceEntry.platform == AdPlatform.PANGLE) {
                nativeAd = new PangleNativeAd(activity, adSlot, this);
            } else if (priceEntry.platform == AdPlatform.BXM) {
                // BXM entries are kept only for the BUTTON type; other BXM entries are dropped.
                if (priceEntry.adType == AdType.BUTTON) {
                    nativeAd = new BaiduButtonAd(activity, adSlot, this);
                }
            } else if (priceEntry.platform == AdPlatform.GroMore) {
                nativeAd = new GroMoreNativeAd(activity, adSlot, this);
            } else if (AdPlatform.AT == priceEntry.platform) {
                nativeAd = new NativeFeedAd(activity, adSlot, this);
            } else if (AdPlatform.TradPlus == priceEntry.platform) {
                nativeAd = new TradPlusNativeAd(activity, adSlot, this);
            }
            // Unmatched platforms yield null and are left out, so adList can hold fewer entries
            // than priceEntries.
            if (nativeAd != null) {
                adList.add(nativeAd);
            }
        }
        super.prepareAds();
    }

    public void hide() {
        // Cleared before posting, so a show still waiting on the UI thread will skip showing.
        isShowing = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every entry, not only currentAd, is marked not loaded and not showing, and any
                // view it has created is set to GONE.
                for (NativeAd nativeAd : adList) {
                    nativeAd.isLoaded = false;
                    nativeAd.isShowing = false;
                    if (nativeAd.nativeView != null) {
                        nativeAd.nativeView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void setLeft(int left) {
        // Writing to slot first means entries built later by prepareAds clone the new left value.
        slot.left = left;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAd nativeAd : adList) {
                    // Each entry's slot and layout params are updated even when it has no view
                    // yet. Only views that already exist get the new params at once.
                    nativeAd.adSlot.left = slot.left;
                    nativeAd.nativeParams.leftMargin = slot.left;
                    if (nativeAd.nativeView == null) {
                        continue;
                    }
                    nativeAd.nativeView.setLayoutParams(nativeAd.nativeParams);
                }
            }
        });
    }

    public void setTop(int top) {
        // Stored in slot first, so entries cloned from it later start with this top value.
        slot.top = top;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdLog.getInstance().log("Native Hide");
                for (NativeAd nativeAd : adList) {
                    // Each entry's slot and layout params are updated even without a view; only
                    // existing views are given the new params.
                    nativeAd.adSlot.top = slot.top;
                    nativeAd.nativeParams.topMargin = slot.top;
                    if (nativeAd.nativeView == null) {
                        continue;
                    }
                    nativeAd.nativeView.setLayoutParams(nativeAd.nativeParams);
                }
            }
        });
    }

    public void show() {
        // Nothing happens before any entry has been selected.
        if (currentAd == null) {
            return;
        }
        isShowing = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rechecked on the UI thread, so a hide called after this show but before the
                // runnable runs wins.
                if (isShowing) {
                    AdLog.getInstance().log("Native Show");
                    currentAd.show();
                }
            }
        });
    }

    @Override
    public void onResize(int width, int height) {
        if (listener != null) {
            listener.onResize(width, height);
        }
    }
}
