/*
 * Wraps a GroMore full-screen video as an InterstitialAd. addViewToActivity builds the slot, the
 * video options and the listener. sendRequest waits for the mediation config, then creates
 * fullVideoAd and loads it. doShow shows it with GroMoreFullVideoListener, which sets completed
 * and reports show, click and close; loaded is reported only once the video is cached.
 */
package com.zalvaza.sdk.gromore;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.ad.InterstitialAd;
import com.zalvaza.sdk.platform.AdPlatform;

public class GroMoreFullVideoAd extends InterstitialAd {

    public GroMoreFullVideoAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
        load();
    }

    @Override
    public int getEcpm() {
        if (fullVideoAd == null) {
            return 0;
        }
        // Truncates the pre-eCPM string toward zero, so "7.8" gives 7; returns 0 before the first
        // request creates fullVideoAd.
        return (int)Double.parseDouble(fullVideoAd.getPreEcpm());
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.GroMore;
    }

    public TTFullVideoAdListener fullVideoListener;
    public TTFullVideoAd fullVideoAd;
    public AdSlot fullVideoSlot;

    @Override
    public void addViewToActivity() {
        // Calls sendRequest() again once the mediation config has loaded.
        this.configCallback = new TTSettingConfigCallback() {
            public void configLoad() {
                sendRequest();
            }
        };
        Configuration configuration = activity.getResources().getConfiguration();
        // GDT-side options: auto-play starts muted, the detail page is enabled with sound, and
        // video duration is bounded by a minimum of 5 and a maximum of 15.
        GDTExtraOption extraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(true)
                .setGDTDetailPageMuted(false)
                .setGDTEnableDetailPage(true)
                .setGDTEnableUserControl(false)
                .setGDTMaxVideoDuration(15)
                .setGDTMinVideoDuration(5)
                .setAutoPlayPolicy(0)
                .build();
        BaiduExtraOptions baiduExtraOptions = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true)
                .build();

        TTVideoOption option = new TTVideoOption.Builder()
                        .setMuted(false)
                        .setAdmobAppVolume(1.0F)
                        .setGDTExtraOption(extraOption)
                        .setBaiduExtraOption(baiduExtraOptions)
                        .build();


        // Uses the orientation at the time this runs; a later rotation does not update
        // fullVideoSlot.
        fullVideoSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setAdStyleType(1)
                .setRewardName("1")
                .setRewardAmount(1)
                .setUserID("")
                .setOrientation(configuration.orientation) // 广告展现时的屏幕方向
                .build();

        fullVideoListener = new GroMoreFullVideoListener(this);
    }

    public TTSettingConfigCallback configCallback;

    @Override
    public boolean isLoaded() {
        // The check short-circuits, so fullVideoAd is read only while the isLoaded flag is true;
        // before any load this simply returns false.
        if (!isLoaded || !fullVideoAd.isReady()) {
            return false;
        }
        return true;
    }

    @Override
    public void sendRequest() {
        // Without a loaded config, the request is parked on configCallback, which calls
        // sendRequest again; no ad is created until then.
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }

        // Each request replaces fullVideoAd with a new instance, so getEcpm and isLoaded then
        // refer to the latest one.
        fullVideoAd = new TTFullVideoAd(activity, adSlot.adUnitId);
        fullVideoAd.loadFullAd(fullVideoSlot, new TTFullVideoAdLoadCallback() {
            public void onFullVideoLoadFail(AdError adError) {
                notifyLoadError(adError.code, adError.message);
            }

            // Receipt of the ad is ignored here; loaded waits for onFullVideoCached.
            public void onFullVideoAdLoad() {

            }

            public void onFullVideoCached() {
                notifyLoaded();
            }
        });
    }

    @Override
    public void doShow() {
        // Cleared before showing, so isLoaded() is false once a show starts.
        isLoaded = false;
        this.fullVideoAd.showFullAd(activity,fullVideoListener);
    }
}
