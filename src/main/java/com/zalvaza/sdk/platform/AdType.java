/*
 * Enum of ad formats, each with its numeric code; the instance getType() gives a constant's code
 * and the static getType(int) maps a code back.
 */
package com.zalvaza.sdk.platform;

public enum AdType {
    /**
     * Each constant carries the numeric code the config server and the script use, and
     * getType(int) maps a code back to a constant.
     */
    BANNER(1),
    INTERSTITIAL(2),
    REWARDED_VIDEO(3),
    NATIVE(4),
    SPLASH(5),
    FULLSCREEN(6),
    BUTTON(7);

    public final int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The switch lists literal codes, so a new constant needs its own case here, or its code maps
     * to null. For example, getType(3) is REWARDED_VIDEO and getType(0) is null.
     */
    public static AdType getType(int type) {
        switch (type) {
            case 1:
                return BANNER;
            case 2:
                return INTERSTITIAL;
            case 3:
                return REWARDED_VIDEO;
            case 4:
                return NATIVE;
            case 5:
                return SPLASH;
            case 6:
                return FULLSCREEN;
            case 7:
                return BUTTON;
            // Any other code returns null.
            default:
                return null;
        }
    }
}
