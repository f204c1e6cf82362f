/*
 * Base for rewarded video ads. show resets completed, then BaseAd.show checks isLoaded; doShow
 * clears isLoaded, so each successful load allows one show. notifyAdClick forwards clicks.
 */
package com.zalvaza.sdk.ad;

import android.app.Activity;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.platform.AdType;

public abstract class RewardedVideoAd extends BaseAd<ZURewardedVideoAdListener> {
    public boolean completed;

    public RewardedVideoAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    /**
     * completed is reset on every call, including calls rejected because the video is not
     * loaded.
     */
    @Override
    public void show() {
        completed = false;
        super.show();
    }

    @Override
    public void doShow() {
        // After this, a second show without a new load gets onShowError(-1, ...) from BaseAd.show.
        isLoaded = false;
    }

    public void notifyAdClick() {
        if(listener != null) {
            listener.onAdClick();
        }
    }
}
