// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): banner callbacks.
package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface BannerAdListener {
    void onAdLoaded(TPAdInfo adInfo);

    void onAdClosed(TPAdInfo adInfo);

    void onAdImpression(TPAdInfo adInfo);

    void onAdLoadFailed(TPAdError error);

    void onAdClicked(TPAdInfo adInfo);
}
