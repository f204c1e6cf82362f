/*
 * Wraps a GDT rewarded video: addViewToActivity builds rewardVideoAd with its listener and
 * attaches the slot's user id for server-side verification, sendRequest loads it, and doShow shows
 * it. Loaded is reported only when the video is cached. A reward sets completed, and a close hands
 * completed to the listener.
 */
package com.zalvaza.sdk.gdt;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.ad.RewardedVideoAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.Map;

public class GdtRewardVideoAd extends RewardedVideoAd {

    public GdtRewardVideoAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GDT;
    }

    public RewardVideoAD rewardVideoAd;

    @Override
    public void addViewToActivity() {
        rewardVideoAd = new RewardVideoAD(activity, adSlot.adUnitId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // NO OP
            }

            @Override
            public void onVideoCached() {
                notifyLoaded();
            }

            @Override
            public void onADShow() {
                notifyShow();
            }

            @Override
            public void onADExpose() {
                // NO OP
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Sets the flag that onADClose passes to the listener; nothing in this class
                // resets it.
                completed = true;
            }

            @Override
            public void onADClick() {
                notifyAdClick();
            }

            @Override
            public void onVideoComplete() {
                // NO OP
            }

            @Override
            public void onADClose() {
                if (listener != null) {
                    listener.onClose(completed);
                }
            }

            @Override
            public void onError(AdError adError) {
                // An error goes to the load path, the show path or both, depending on the
                // isLoading and isShowing flags; with neither flag set the error is dropped.
                if (isLoading) {
                    notifyLoadError(adError.getErrorCode(), adError.getErrorMsg());
                }
                if (isShowing) {
                    notifyShowError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        });
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
              .setUserId(adSlot.userId)
              .build();
        rewardVideoAd.setServerSideVerificationOptions(options);
    }

    @Override
    public boolean isLoaded() {
        // Ready only if the load flag is set, the ad has not been shown, and more than one second
        // remains before expiry: 5000 ms left gives 4000 > 0, true; 800 ms left gives -200, false.
        if (!isLoaded) {
            return false;
        }
        if (rewardVideoAd.hasShown()) {
            return false;
        }
        long msUntilExpiry =   rewardVideoAd.getExpireTimestamp() - SystemClock.elapsedRealtime();
        return  msUntilExpiry - 1000 > 0;
    }

    @Override
    public void sendRequest() {
        rewardVideoAd.loadAD();
    }


    @Override
    public void doShow() {
        // Cleared before showing, so isLoaded() reports false from here on.
        isLoaded = false;
        rewardVideoAd.showAD();
    }
}
