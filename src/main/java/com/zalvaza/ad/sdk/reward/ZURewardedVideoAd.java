/*
 * Builds a rewarded-video ad that creates one platform adapter for each configured price entry of
 * the slot's ad unit. It then hands the list to BaseZUAd. Each adapter gets this object as its
 * listener, so adapter callbacks pass through here before they reach the caller's listener.
 */
package com.zalvaza.ad.sdk.reward;

import android.app.Activity;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.ad.RewardedVideoAd;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.gdt.GdtRewardVideoAd;
import com.zalvaza.sdk.gromore.GroMoreRewardAd;
import com.zalvaza.sdk.kuaishou.KsRewardAd;
import com.zalvaza.sdk.pangle.PangleRewardedVideoAd;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.tradplus.TradPlusRewardAd;

import java.util.ArrayList;

public class ZURewardedVideoAd extends BaseZUAd<RewardedVideoAd, ZURewardedVideoAdListener> implements ZURewardedVideoAdListener {


    public ZURewardedVideoAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);

        // runOnUiThread runs the body at once when the constructor is called on the UI thread and
        // posts it otherwise, so prepareAds may finish after the constructor returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepareAds();
            }
        });
    }

    @Override
    public void prepareAds() {
        ArrayList<AdPriceEntry> entries = AdConfig.getEntries(new AdType[]{AdType.REWARDED_VIDEO}, slot.adUnitId);

        priceModes = AdConfig.rewardedVideoPlatforms;

        for (int i = 0; i < entries.size(); i++) {
            AdPriceEntry entry = entries.get(i);
            RewardedVideoAd adapter = null;


            // Each adapter gets its own clone of the slot with only adUnitId replaced by the
            // entry's id, so the caller's slot keeps its original id.
            ZUAdSlot adSlot = (ZUAdSlot) this.slot.clone();
            adSlot.adUnitId = entry.adUnitId;

            if (entry.platform == AdPlatform.PANGLE) {
                adapter = new PangleRewardedVideoAd(this.activity, adSlot, this);
            } else if (entry.platform == AdPlatform.GDT) {
                adapter = new GdtRewardVideoAd(this.activity, adSlot, this);
            } else if (entry.platform == AdPlatform.KW) {
                adapter = new KsRewardAd(this.activity, adSlot, this);
            } else if (entry.platform == AdPlatform.GroMore) {
                adapter = new GroMoreRewardAd(this.activity, adSlot, this);
            } else if (AdPlatform.AT == entry.platform) {
                adapter = new com.zalvaza.sdk.adapters.RewardedVideoAd(this.activity, adSlot, this);
            } else if (AdPlatform.TradPlus == entry.platform) {
                adapter = new TradPlusRewardAd(this.activity, adSlot, this);
            }

            // An entry whose platform matches none of the branches above yields no adapter and is
            // dropped. The order of adList follows the order of the entries.
            if (null != adapter) {
                adList.add(adapter);
            }
        }

        super.prepareAds();
    }

    @Override
    public void onClose(boolean completed) {
        if (null != listener)
            listener.onClose(completed);
    }

    public void show() {
        // When nothing is loaded yet, the failure goes through onShowError with code -1 and show
        // is not called.
        if (null == currentAd) {
            onShowError(-1, "请先加载广告");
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
