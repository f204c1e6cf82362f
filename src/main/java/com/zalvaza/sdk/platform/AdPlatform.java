/*
 * Lists the ad platforms with fixed numeric codes and maps a code back to its platform.
 */
package com.zalvaza.sdk.platform;

public enum AdPlatform {
    CPM(0),
    PANGLE(1),
    GDT(2),
    KW(3),
    
    /**
     * Codes 4 and 5 have no platform, so getType returns null for them.
     */
    AT(6),
    BXM(7),
    GroMore(8),
    TradPlus(9);

    public final int type;

    AdPlatform(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Reverse lookup of the codes above: 6 gives AT, and any unlisted code such as 4 or -1 gives
     * null, so callers must check for null.
     */
    public static AdPlatform getType(int type) {
        switch (type) {
            case 0:
                return CPM;
            case 1:
                return PANGLE;
            case 2:
                return GDT;
            case 3:
                return KW;
            case 6:
                return AT;
            case 7:
                return BXM;
            case 8:
                return GroMore;
            case 9:
                return TradPlus;
            default:
                return null;
        }
    }
}
