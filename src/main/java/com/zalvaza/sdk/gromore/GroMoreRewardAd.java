/*
 * Requests a muted GroMore rewarded video in the activity's current orientation and plays it
 * through GroMoreRewardAdListener. The slot's user id is sent as the user ID and also in the
 * custom data. Success is reported only once the video is cached, not when the ad first loads. As
 * in GroMoreNativeAd, sendRequest defers to the config callback until the mediation config has
 * loaded. It needs configCallback, rewardSlot and rewardListener, which addViewToActivity
 * prepares.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.ad.RewardedVideoAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a GroMore rewarded video. The constructor calls load(), addViewToActivity builds the slot,
 * and sendRequest() requests it.
 */
public class GroMoreRewardAd extends RewardedVideoAd {
    /**
     * Replaced by each sendRequest that runs after the config has loaded. getEcpm reads it even
     * before that load completes.
     */
    public TTRewardAd rewardAd;
    public TTRewardedAdListener rewardListener;
    public AdSlot       rewardSlot;
    public TTSettingConfigCallback configCallback;

    public GroMoreRewardAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener adListener) {
        super(activity, adSlot, adListener);
        load();
    }

    @Override
    public int getEcpm() {
        if (rewardAd == null) {
            return 0;
        }
        return (int) Double.parseDouble(rewardAd.getPreEcpm());
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GroMore;
    }

    @Override
    public void addViewToActivity() {
        // Reruns sendRequest() once the mediation config arrives if it had not loaded at request time.
        configCallback = new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                sendRequest();
            }
        };

        // The video starts muted, and the AdMob app volume is also set to 0.
        TTVideoOption option = new TTVideoOption
                .Builder()
                .setMuted(true)
                .setAdmobAppVolume(0)
                .build();
        Configuration config = activity.getResources().getConfiguration();

        // The same user id is stored under both keys of the pass-through data.
        Map<String, Object> customData = new HashMap<>();
        customData.put("gdt", adSlot.userId);
        customData.put("ks", adSlot.userId);
        // Reward name and amount are fixed at "1" and 1 whatever the slot holds. The orientation
        // is captured when this method runs.
        rewardSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(adSlot.userId)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setCustomData(customData) //设置 SDK 透传参数
                .setOrientation(config.orientation)  //期望视频的播放方向
                .build();

        // Built once per addViewToActivity call and reused by every doShow.
        rewardListener = new GroMoreRewardAdListener(this);
    }

    @Override
    public void sendRequest() {
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            // Assigned before loadRewardAd is called, so getEcpm and doShow already see this
            // loader. A reload replaces the previous one.
            rewardAd = new TTRewardAd(activity, adSlot.adUnitId);
            rewardAd.loadRewardAd(rewardSlot, new TTRewardedAdLoadCallback() {

                @Override
                public void onRewardVideoAdLoad() {
                }

                @Override
                public void onRewardVideoLoadFail(AdError adError) {
                    notifyLoadError(adError.code, adError.message);
                }

                @Override
                public void onRewardVideoCached() {
                    notifyLoaded();
                }
            });
        }
    }

    @Override
    public void doShow() {
        // isLoaded is cleared before the SDK call. rewardAd must already exist, which needs a
        // prior sendRequest() after the config loaded.
        isLoaded = false;
        rewardAd.showRewardAd(activity, rewardListener);
    }
}
