/*
 * Loads a Pangle rewarded video and plays it. addViewToActivity builds ttAdSlot with reward and
 * user data, and sendRequest loads with it through PangleAdManager's TTAdNative. The ad object
 * gets PangleRewardedVideoListener and a download listener when it arrives, but the load is
 * reported only after caching. doShow then plays it, and the listener's reward result decides what
 * onClose receives.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.ad.RewardedVideoAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class PangleRewardedVideoAd extends RewardedVideoAd {

    public TTRewardVideoAd rewardAd;
    /**
     * Built in addViewToActivity and required by sendRequest.
     */
    public AdSlot ttAdSlot;

    public PangleRewardedVideoAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);
        load();

    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.PANGLE;
    }

    @Override
    public void addViewToActivity() {
        final Configuration configuration = this.activity.getResources().getConfiguration();

        // Requests one ad with an image size of 1080 by 1920 and an express size of 320 by 640.
        // The user id comes from the slot, and orientation follows the activity's current
        // configuration.
        ttAdSlot = new AdSlot.Builder()
                .setCodeId(this.adSlot.adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(320, 640)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(this.adSlot.userId)//用户id
                .setOrientation(configuration.orientation)                  //期望视频的播放方向
                .setMediaExtra("media_extra") //用户扩展数据
                .build();
    }

    @Override
    public void sendRequest() {
        // Needs an assigned adManager in PangleAdManager and a ttAdSlot that is already built.
        PangleAdManager.getInstance().getAdNative(this.activity).loadRewardVideoAd(ttAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                PangleRewardedVideoAd.this.notifyLoadError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is stored here, but notifyLoaded waits for onRewardVideoCached.
                PangleRewardedVideoAd.this.rewardAd = ad;
                //设置广告互动监听回调
                rewardAd.setRewardAdInteractionListener(new PangleRewardedVideoListener(PangleRewardedVideoAd.this));
                // Every rewarded ad gets a PangleDownloadListener, with no interaction type check
                // like the express ads have.
                ad.setDownloadListener(new PangleDownloadListener(PangleRewardedVideoAd.this));
            }

            @Override
            public void onRewardVideoCached() {
                PangleRewardedVideoAd.this.notifyLoaded();
            }
        });
    }

    @Override
    public void doShow() {
        // Clears isLoaded before playback, and it needs rewardAd from a prior onRewardVideoAdLoad.
        isLoaded = false;
        rewardAd.showRewardVideoAd(activity);
    }
}
