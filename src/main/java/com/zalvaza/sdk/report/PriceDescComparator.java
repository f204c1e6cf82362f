package com.zalvaza.sdk.report;

import com.zalvaza.sdk.platform.AdPriceEntry;

import java.util.Comparator;

// 按价格从高到低排序
public class PriceDescComparator implements Comparator<AdPriceEntry> {
    public PriceDescComparator(SdkManager sdkManager) {
    }

    /**
     * Sorts by price, highest first: prices 3.0 and 1.5 put 3.0 first.
     */
    @Override
    public int compare(AdPriceEntry o1, AdPriceEntry o2) {
        double price1 = o1.price;
        double price2 = o2.price;
        // The arguments are swapped to get descending order. Double.compare ranks NaN above every
        // number, so NaN prices come first.
        return Double.compare(price2, price1);
    }
}
