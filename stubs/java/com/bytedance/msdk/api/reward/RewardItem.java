// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): the reward a rewarded video grants.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}
