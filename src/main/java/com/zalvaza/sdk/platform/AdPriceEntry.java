/*
 * Immutable record of one priced ad unit; the constructor stores every value unchecked, so a null
 * platform or type stays null.
 */
package com.zalvaza.sdk.platform;

/**
 * One ad_id_list entry of the config: the game's ad id, the platform and ad type that serve it,
 * the platform's unit id and its price (eCPM).
 */
public class AdPriceEntry {
    public final String adId;
    public final AdPlatform platform;
    public final AdType adType;
    public final String adUnitId;
    public final double price;

    public AdPriceEntry(String adId, AdPlatform platform, AdType adType, String adUnitId, double price) {
        this.adId = adId;
        this.platform = platform;
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.price = price;
    }
}
