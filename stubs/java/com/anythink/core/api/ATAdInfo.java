// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): what an ad reports about itself.
package com.anythink.core.api;

public class ATAdInfo {
    /** The stand-in's ads are not sold, so their eCPM is 0. */
    private final double ecpm = 0;

    public double getEcpm() {
        return ecpm;
    }
}
