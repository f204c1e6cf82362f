/*
 * Relays a playing rewarded video's SDK events to PangleRewardedVideoAd. Shows, clicks and
 * playback errors go through the ad's notify methods, and close goes to its listener carrying the
 * reward result stored in completed.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;

public class PangleRewardedVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final PangleRewardedVideoAd ad;

    public PangleRewardedVideoListener(PangleRewardedVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        ad.notifyShow();
    }

    @Override
    public void onAdVideoBarClick() {
        // Clicks go through ad.notifyAdClick rather than straight to the listener as in the other
        // Pangle listeners.
        ad.notifyAdClick();
    }

    @Override
    public void onAdClose() {

        // onClose carries ad.completed, which is the last value onRewardVerify stored.
        ZURewardedVideoAdListener adListener = ad.listener;
        if (adListener != null) {
            adListener.onClose(ad.completed);
        }
    }

    /**
     * Finishing playback leaves completed untouched, and skipping does too.
     */
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
        // A playback failure reaches the ad as show error -1.
        ad.notifyShowError(-1, "播放失败");
    }

    /**
     * The verify flag becomes completed, which onAdClose passes to onClose. If verification
     * never arrives, onClose gets whatever completed held before.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        ad.completed = rewardVerify;
    }

    @Override
    public void onSkippedVideo() {

    }
}
