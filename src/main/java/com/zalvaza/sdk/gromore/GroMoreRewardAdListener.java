package com.zalvaza.sdk.gromore;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

/**
 * Forwards GroMore rewarded video events to the owning ad and its listener.
 */
public class GroMoreRewardAdListener implements TTRewardedAdListener {
    public final GroMoreRewardAd owner;

    public GroMoreRewardAdListener(GroMoreRewardAd owner) {
        this.owner = owner;
    }

    public void onRewardedAdShow() {
        owner.notifyShow();
    }

    public void onRewardClick() {
        owner.notifyAdClick();
    }

    public void onRewardedAdClosed() {
        // Reports the value onRewardVerify last stored in completed as the verified flag.
        if (owner.listener != null) {
            owner.listener.onClose(owner.completed);
        }
    }

    /**
     * Completion and skip are not reported. Only the close callback carries the result.
     */
    public void onVideoComplete() {

    }

    public void onSkippedVideo() {

    }

    public void onVideoError() {
        // Playback errors carry no SDK code and are always reported as -1.
        owner.notifyShowError(-1, "视频播放失败");
    }

    public void onRewardVerify(RewardItem rewardItem) {
        // Stores the SDK's verify flag, which may be false, in completed.
        owner.completed = rewardItem.rewardVerify();
    }

}
