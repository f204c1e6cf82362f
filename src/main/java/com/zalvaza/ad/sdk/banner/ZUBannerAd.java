/*
 * Banner facade that builds one platform banner per configured price entry and hands them to
 * BaseZUAd. The constructor queues prepareAds on the UI thread. Each backend receives this object
 * as its listener and its own clone of the slot. Position setters update the shared slot and every
 * backend's layout. show and hide act on currentAd.
 */
package com.zalvaza.ad.sdk.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.ad.BannerAd;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.gromore.GroMoreBannerAd;
import com.zalvaza.sdk.pangle.PangleBannerAd;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.tradplus.TradPlusBannerAd;

import java.util.ArrayList;

public class ZUBannerAd extends BaseZUAd<BannerAd, ZUBannerAdListener> implements ZUBannerAdListener {
    public ZUBannerAd(Activity activity, ZUAdSlot slot, ZUBannerAdListener listener) {
        super(activity, slot, listener);
        // If the constructor runs on the UI thread, runOnUiThread calls prepareAds at once, before
        // the constructor returns. From any other thread it is posted to run later.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ZUBannerAd.this.prepareAds();
            }
        });
    }

    @Override
    public void prepareAds() {
        // Entries for the BANNER type matching the caller's ad unit id are looked up. Backends are
        // added to adList in the order of this list.
        ArrayList<AdPriceEntry> priceList = AdConfig.getEntries(new AdType[]{AdType.BANNER}, slot.adUnitId);
        this.priceModes = AdConfig.defaultPriceModes;

        for (int i = 0; i < priceList.size(); ++i) {
            AdPriceEntry entry = priceList.get(i);
            BannerAd bannerAd = null;
            // Each backend gets its own copy, so writing the entry's ad unit id does not change
            // the caller's slot. For example, with two entries the caller's slot keeps its id
            // while each copy holds its entry's id.
            ZUAdSlot zuAdSlot = (ZUAdSlot) this.slot.clone();
            zuAdSlot.adUnitId = entry.adUnitId;
            AdPlatform platform = entry.platform;
            // An entry whose platform is none of these four produces no backend and is skipped.
            if (platform == AdPlatform.PANGLE) {
                bannerAd = new PangleBannerAd(this.activity, zuAdSlot, this);
            } else if (platform == AdPlatform.GroMore) {
                bannerAd = new GroMoreBannerAd(this.activity, zuAdSlot, this);
            } else if (platform == AdPlatform.AT) {
                bannerAd = new com.zalvaza.sdk.adapters.BannerAd(this.activity, zuAdSlot, this);
            } else if (AdPlatform.TradPlus == platform) {
                bannerAd = new TradPlusBannerAd(this.activity, zuAdSlot, this);
            }

            if (bannerAd != null) {
                this.adList.add(bannerAd);
            }
        }

        // Called only after adList is filled, so the base class sees every backend.
        super.prepareAds();
    }

    public void hide() {
        // Does nothing if no ad has been chosen yet. The ad to hide is read again inside the
        // runnable.
        if (this.currentAd != null) {
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    BannerAd bannerAd = ZUBannerAd.this.currentAd;
                    bannerAd.onClosed();
                    // without auto refresh the banner has to be loaded again before it can be shown
                    if (bannerAd.adSlot.intervals == 0) {
                        bannerAd.isLoaded = false;
                    }
                    bannerAd.isShowing = false;
                    // INVISIBLE keeps the banner's layout space, so a later show does not shift
                    // surrounding views.
                    FrameLayout container = bannerAd.bannerView;
                    if (container != null) {
                        container.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

    }

    @Override
    public void onResize(int width, int height) {
        // Resize events from every backend reach the caller's listener, if one was given.
        if (this.listener != null) {
            this.listener.onResize(width, height);
        }

    }

    public void setLeft(int left) {
        // The slot is updated first, and the runnable reads slot.left when it runs. If several
        // calls come before it runs, each runnable applies the latest value.
        this.slot.left = left;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                for (BannerAd bannerAd : ZUBannerAd.this.adList) {
                    int left = ZUBannerAd.this.slot.left;
                    bannerAd.adSlot.left = left;
                    // The params object is changed in place and set again on the view so the new
                    // margin takes effect. bannerParams is used without a null check, so each
                    // backend must have it set.
                    FrameLayout.LayoutParams layoutParams = bannerAd.bannerParams;
                    layoutParams.leftMargin = left;
                    FrameLayout container = bannerAd.bannerView;
                    if (container != null) {
                        container.setLayoutParams(layoutParams);
                    }
                }

            }
        });
    }

    public void setTop(int top) {
        // Same flow as setLeft, applied to the top margin.
        this.slot.top = top;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                for (BannerAd bannerAd : ZUBannerAd.this.adList) {
                    int top = ZUBannerAd.this.slot.top;
                    bannerAd.adSlot.top = top;
                    FrameLayout.LayoutParams layoutParams = bannerAd.bannerParams;
                    layoutParams.topMargin = top;
                    FrameLayout container = bannerAd.bannerView;
                    if (container != null) {
                        container.setLayoutParams(layoutParams);
                    }
                }

            }
        });
    }

    public void show() {
        // Does nothing when no ad has been chosen. Otherwise the chosen ad's show runs on the UI
        // thread.
        if (this.currentAd != null) {
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    ZUBannerAd.this.currentAd.show();
                }
            });
        }

    }
}
