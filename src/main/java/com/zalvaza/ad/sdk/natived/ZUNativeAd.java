package com.zalvaza.ad.sdk.natived;

import android.app.Activity;
import android.view.View;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.ad.NativeAd2;
import com.zalvaza.sdk.adapters.NativeFeedAd;
import com.zalvaza.sdk.ad2.AdManager;
import com.zalvaza.sdk.baidu.BaiduButtonAd;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.gromore.GroMoreNativeAd;
import com.zalvaza.sdk.pangle.PangleNativeAd;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.tradplus.TradPlusNativeAd;

import java.util.ArrayList;

public class ZUNativeAd extends BaseZUAd<NativeAd2, ZUNativeAdListener> implements ZUNativeAdListener {
    public boolean isShowing = false;

    public ZUNativeAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
        super(activity, adSlot, listener);
        // prepareAds runs later on the UI thread, so show() and hide() before then see an empty
        // list.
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
            NativeAd2 nativeAd2 = null;
            ZUAdSlot adSlot = (ZUAdSlot) slot.clone();
            adSlot.adUnitId = priceEntry.adUnitId;
            if (priceEntry.platform == AdPlatform.PANGLE) {
                nativeAd2 = new PangleNativeAd(activity, adSlot, this);
            } else if (priceEntry.platform == AdPlatform.BXM) {
                // Entries for this platform are kept only when their type is BUTTON; the others
                // are dropped.
                if (priceEntry.adType == AdType.BUTTON) {
                    nativeAd2 = new BaiduButtonAd(activity, adSlot, this);
                }
            } else if (priceEntry.platform == AdPlatform.GroMore) {
                nativeAd2 = new GroMoreNativeAd(activity, adSlot, this);
            } else if (AdPlatform.AT == priceEntry.platform) {
                nativeAd2 = new NativeFeedAd(activity, adSlot, this);
            } else if (AdPlatform.TradPlus == priceEntry.platform) {
                nativeAd2 = new TradPlusNativeAd(activity, adSlot, this);
            }
            if (nativeAd2 != null) {
                adList.add(nativeAd2);
            }
        }
        super.prepareAds();
    }

    public void hide() {
        isShowing = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAd2 nativeAd2 : adList) {
                    // Clearing isLoaded stops the next load() from reusing a hidden ad, so it must
                    // request again.
                    nativeAd2.isLoaded = false;
                    nativeAd2.isShowing = false;
                    if (nativeAd2.nativeView != null) {
                        nativeAd2.nativeView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void setLeft(int left) {
        // The value is stored on the shared slot first, so sub-ads cloned from it later start with
        // it. The posted task reads it at run time, so the latest call wins.
        slot.left = left;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAd2 nativeAd2 : adList) {
                    nativeAd2.adSlot.left = slot.left;
                    // The margin is stored even on sub-ads with no view yet; only existing views
                    // are laid out again.
                    nativeAd2.nativeParams.leftMargin = slot.left;
                    if (nativeAd2.nativeView == null) {
                        continue;
                    }
                    nativeAd2.nativeView.setLayoutParams(nativeAd2.nativeParams);
                }
            }
        });
    }

    public void setTop(int top) {
        // This follows the same rule as setLeft, applied to the top margin.
        slot.top = top;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().log("Native Hide");
                for (NativeAd2 nativeAd2 : adList) {
                    nativeAd2.adSlot.top = slot.top;
                    nativeAd2.nativeParams.topMargin = slot.top;
                    if (nativeAd2.nativeView == null) {
                        continue;
                    }
                    nativeAd2.nativeView.setLayoutParams(nativeAd2.nativeParams);
                }
            }
        });
    }

    public void show() {
        if (currentAd == null) {
            return;
        }
        // The flag is set before posting and checked again on the UI thread, so a hide() in
        // between cancels this show.
        isShowing = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShowing) {
                    AdManager.getInstance().log("Native Show");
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
