// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a banner's events.
package com.bytedance.msdk.api.banner;

public interface TTAdBannerListener {
    void onAdShow();
}
