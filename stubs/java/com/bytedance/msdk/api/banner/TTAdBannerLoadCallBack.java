// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a banner load's answer.
package com.bytedance.msdk.api.banner;

public interface TTAdBannerLoadCallBack {
    void onAdLoaded();
}
