// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): rewarded video callbacks.
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface RewardAdListener {
    void onAdLoaded(TPAdInfo adInfo);

    void onAdReward(TPAdInfo adInfo);

    void onAdClosed(TPAdInfo adInfo);

    void onAdFailed(TPAdError error);

    void onAdImpression(TPAdInfo adInfo);

    void onAdVideoError(TPAdInfo adInfo);

    void onAdClicked(TPAdInfo adInfo);
}
