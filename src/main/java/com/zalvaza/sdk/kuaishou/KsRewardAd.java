/*
 * Requests a Kuaishou rewarded video for the activity's current orientation. It uses the slot's ad
 * unit id parsed as a long and passes the user id back with the reward callback. Readiness comes
 * from the SDK: isLoaded() is true only while a stored ad reports itself enabled, and each
 * sendRequest first clears the stored ad. Requests go through only when KsAdSwitch is enabled. The
 * first returned ad is kept and given a KsRewardAdListener.
 */
package com.zalvaza.sdk.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.ad.RewardedVideoAd;
import com.zalvaza.sdk.platform.AdPlatform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps a Kuaishou rewarded video. The constructor calls load(), addViewToActivity builds the
 * scene, and sendRequest() requests it.
 */
public class KsRewardAd extends RewardedVideoAd {
    public KsRewardVideoAd rewardVideoAd;
    public KsScene         scene;
    public KsVideoPlayConfig playConfig;

    public KsRewardAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener adListener) {
        super(activity, adSlot, adListener);
        load();
    }

    @Override
    public int getEcpm() {
        if (rewardVideoAd == null) {
            return 0;
        }
        // The integer eCPM comes straight from the SDK, and it is 0 until an ad is stored.
        return rewardVideoAd.getECPM();
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.KW;
    }

    @Override
    public void addViewToActivity() {
        Configuration config = activity.getResources().getConfiguration();

        Map<String, String> callbackExtraData = new HashMap<>();
        callbackExtraData.put("thirdUserId", adSlot.userId);
        // Long.parseLong throws NumberFormatException for a non-numeric id such as "abc", while
        // "1234" becomes 1234L.
        scene = new KsScene.Builder(Long.parseLong(adSlot.adUnitId))
                .screenOrientation(config.orientation)
                .rewardCallbackExtraData(callbackExtraData)
                .build();

        // Landscape playback is chosen only if the configuration is landscape when this method
        // runs. A later rotation is not picked up.
        playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(config.orientation == Configuration.ORIENTATION_LANDSCAPE)
                .build();
    }

    @Override
    public boolean isLoaded() {
        // The isLoaded field that doShow clears plays no part here. Only the stored ad and its
        // enabled state decide the result.
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    @Override
    public void sendRequest() {
        // Cleared first, so isLoaded() and getEcpm report no ad until this request succeeds. This
        // also holds when the request fails.
        rewardVideoAd = null;
        // With the switch off there is no load manager, and the request fails as a load error.
        KsLoadManager loadManager = KsAdSwitch.getInstance().enabled ? KsAdSDK.getLoadManager() : null;
        if (loadManager == null) {
            notifyLoadError(-1, "请先初始化广告位");
            return;
        }
        loadManager
                .loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

                    public void onError(int code, String message) {
                        notifyLoadError(code, message);
                    }

                    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                        if (list == null || list.isEmpty()) {
                            notifyLoadError(-1, "没有合适的广告");
                        } else {
                            // Only the first ad is kept. Its interaction listener is set before
                            // notifyLoaded, so show and close events reach KsRewardAdListener.
                            rewardVideoAd = list.get(0);
                            rewardVideoAd.setRewardAdInteractionListener(new KsRewardAdListener(KsRewardAd.this));
                            notifyLoaded();
                        }
                    }

                    // The number of ads in the request result is not used.
                    public void onRequestResult(int adNumber) {
                    }
                });
    }

    @Override
    public void doShow() {
        // Needs a stored ad from a successful load. Before that, or after a failed sendRequest,
        // rewardVideoAd is null.
        isLoaded = false;
        rewardVideoAd.showRewardVideoAd(activity, playConfig);
    }
}
