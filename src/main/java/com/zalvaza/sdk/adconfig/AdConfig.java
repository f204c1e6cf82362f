/*
 * Static, process-wide holder of the ad config: the platforms' app ids, the list of ad entries and
 * one price-mode list per ad type. The lists are final, so any code holding a reference always
 * sees their current contents. getEntries keeps adList's order, so its result stays in price
 * order.
 */
package com.zalvaza.sdk.adconfig;

import android.text.TextUtils;

import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;

import java.util.ArrayList;

/**
 * The ad config from the server (SdkManager.applyAdConfig) and the cached splash config
 * (ZUSplashAd): the platforms' app ids and the ad entries sorted by price, highest first.
 */
public class AdConfig {
    public static String pangleAppId;
    public static String groMoreAppId;
    public static String gdtAppId;
    public static String ksAppId;
    public static String atAppId;
    public static String atAppKey;
    public static String tradPlusAppId;
    public static String bxmAppId;

    public static final ArrayList<AdPriceEntry> adList = new ArrayList<>();

    // app_config's rewarded_video_ad_config: the price modes of the rewarded videos.
    public static final ArrayList<AdPlatform> rewardedVideoPlatforms = new ArrayList<>();

    // The config carries no price modes for these; an empty list means CPM.
    public static final ArrayList<AdPlatform> splashPriceModes = new ArrayList<>();
    public static final ArrayList<AdPlatform> defaultPriceModes = new ArrayList<>();
    public static final ArrayList<AdPlatform> interstitialPriceModes = new ArrayList<>();
    public static final ArrayList<AdPlatform> nativePriceModes = new ArrayList<>();

    /**
     * The entries of adList, in its order, that serve the given ad id with one of the given types.
     */
    public static ArrayList<AdPriceEntry> getEntries(AdType[] types, String adId) {
        // A new list on each call. An empty result means nothing matched, which includes the case
        // of an empty types array.
        ArrayList<AdPriceEntry> entries = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            AdPriceEntry entry = adList.get(i);
            // TextUtils.equals tolerates null, so a null adId matches entries whose adId is null.
            if (!TextUtils.equals(entry.adId, adId)) {
                continue;
            }
            for (AdType type : types) {
                if (entry.adType == type) {
                    entries.add(entry);
                    // break stops at the first matching type, so duplicates in types never add an
                    // entry twice.
                    break;
                }
            }
        }
        return entries;
    }
}
