/*
 * Shows a TPReward through the RewardedVideoAd base class. addViewToActivity() creates it for the
 * slot's ad unit, maps its callbacks onto the base notify methods and attaches the slot's user id
 * as custom parameters. sendRequest(), isLoaded() and doShow() then use that instance. Each
 * impression also stores the reported eCPM, and getEcpm() returns it.
 */
package com.zalvaza.sdk.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.ad.RewardedVideoAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.HashMap;

/**
 * Rewarded video backed by a TPReward. completed doubles as the flag that says a reward was
 * earned.
 */
public class TradPlusRewardAd extends RewardedVideoAd {

    public TPReward reward;
    /**
     * Whole-number eCPM from the latest impression. It stays 0 until the first impression arrives.
     */
    public int ecpm;

    public TradPlusRewardAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.TradPlus;
    }

    @Override
    public void addViewToActivity() {
        reward = new TPReward(activity, adSlot.adUnitId, true);
        reward.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                notifyLoaded();
            }

            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                // onAdClosed reads this flag, so a reward callback has to arrive before the close
                // for the listener to receive true.
                completed = true;
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                if (listener != null) {
                    listener.onClose(completed);
                }
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                // Every failure here is reported as a load error, even one that happens while
                // showing.
                notifyLoadError(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                // The value is truncated to an int, so "8.9" becomes 8. A missing or non-numeric
                // value counts as 0, and the show is reported either way.
                try {
                    ecpm = (int) Double.parseDouble(tpAdInfo.ecpm);
                } catch (Exception e) {
                    e.printStackTrace();
                    ecpm = 0;
                }
                notifyShow();
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo) {
                // A playback error is reported as a show error with code -1.
                notifyShowError(-1, "显示失败");
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                // Clicks go through notifyAdClick() instead of calling the listener directly.
                notifyAdClick();
            }
        });

        // The same user id is stored under both keys. This has to run after the TPReward above is
        // created, because it is set on that instance.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", adSlot.userId);
        // 设置自定义参数
        params.put("custom_data", adSlot.userId);
        reward.setCustomParams(params);
    }

    @Override
    public boolean isLoaded() {
        // The base flag and the SDK's isReady() must both be true. doShow() clears the flag, so a
        // reward that has been shown reads as not loaded.
        if (!isLoaded) {
            return false;
        }

        return reward.isReady();
    }

    @Override
    public void sendRequest() {
        reward.loadAd();
    }

    @Override
    public void doShow() {
        // The flag is cleared before showing, so one load can be shown only once and a new
        // sendRequest() is needed afterwards.
        isLoaded = false;
        reward.showAd(activity, "");
    }

    @Override
    public int getEcpm() {
        return ecpm;
    }


}
