// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a rewarded video's events.
package com.bytedance.msdk.api.reward;

public interface TTRewardedAdListener {
    void onRewardedAdShow();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onRewardVerify(RewardItem item);
}
