// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): what an ad reports about itself.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    /** The stand-in's ads are not sold, so their eCPM is "0". */
    public String ecpm = "0";
}
