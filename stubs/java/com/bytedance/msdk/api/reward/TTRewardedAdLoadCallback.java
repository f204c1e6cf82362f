// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a rewarded video load's answer.
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoLoadFail(AdError error);

    void onRewardVideoCached();
}
