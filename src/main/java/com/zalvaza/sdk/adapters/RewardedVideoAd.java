/*
 * Wraps an AnyThink rewarded video as this SDK's rewarded video ad. The constructor starts loading
 * through the inherited load. addViewToActivity creates the ATRewardVideoAd for the slot's unit
 * id, passes the user id as local extras and wires its callbacks to the base class's notify
 * methods; sendRequest loads the ad and doShow plays it. completed turns true only when onReward
 * fires, and the close callback reports that value to the listener.
 */
package com.zalvaza.sdk.adapters;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.HashMap;

public class RewardedVideoAd extends com.zalvaza.sdk.ad.RewardedVideoAd {
    public ATRewardVideoAd rewardVideoAd;
    public int ecpm = 0;

    public RewardedVideoAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getEcpm() {
        // Same scaling as the other adapters: an eCPM of 5.5 is stored as 5 and returned as 500.
        return ecpm * 100;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.AT;
    }

    @Override
    public void addViewToActivity() {
        rewardVideoAd = new ATRewardVideoAd(activity, adSlot.adUnitId);
        // Both extras below carry the slot's userId, so no separate custom data is sent.
        HashMap<String, Object> localExtra = new HashMap<>();
        //Set userID
        localExtra.put("user_id", adSlot.userId);
        //Set user custom parameters
        localExtra.put("user_custom_data", adSlot.userId);
        rewardVideoAd.setLocalExtra(localExtra);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                notifyLoadError(-1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // The eCPM is captured when play starts, the same moment the show is reported.
                ecpm = (int) entity.getEcpm();
                notifyShow();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                // Play failures go out as show errors with code -1.
                notifyShowError(-1, adError.getCode() + "_" + adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                if (listener != null) {
                    // completed is false here unless onReward fired before the close.
                    listener.onClose(completed);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // Clicks go through notifyAdClick rather than straight to the listener.
                notifyAdClick();
            }

            @Override
            public void onReward(ATAdInfo entity) {
                completed = true;
            }
        });
    }

    @Override
    public void sendRequest() {
        rewardVideoAd.load();
    }

    @Override
    public void doShow() {
        // isLoaded is cleared before show is called, so the ad counts as used whatever show then
        // does.
        isLoaded = false;
        rewardVideoAd.show(activity);
    }
}
