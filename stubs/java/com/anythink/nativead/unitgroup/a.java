// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): the ad type a native renderer is given.
package com.anythink.nativead.unitgroup;

public interface a {
}
