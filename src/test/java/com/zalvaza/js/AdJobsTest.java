/*
 * Drives each ad kind through ZSJavaScriptBridge: create, load, show, move, hide and destroy. It
 * checks both the scripts sent back and AdManager's registries. In these scripts the first number
 * is 1 for banners, 2 for interstitials, 3 for rewarded video and 4 for native ads. ready()
 * launches the app and waits for the ad config, so the unit ids resolve. margins() compares a
 * view's FrameLayout margins as one "left,top" string, so a failure shows both numbers at once.
 */
package com.zalvaza.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.zalvaza.AppHarness;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAd;
import com.zalvaza.sdk.ad.BannerAd;
import com.zalvaza.sdk.ad.NativeAd;
import com.zalvaza.sdk.bridge.AdManager;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.report.SdkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest extends AppHarness {

    static AdManager ready() {
        launch();
        waitFor(() -> SdkManager.getInstance().configLoaded);
        return AdManager.getInstance();
    }

    static void margins(View view, int left, int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(left + "," + top, params.leftMargin + "," + params.topMargin);
    }

    @Test
    public void banner() {
        AdManager ads = ready();
        // createBannerAd returns the int key of ads.banners; its 10 and 20 come back below as the
        // container's left and top margins.
        int id = ZSJavaScriptBridge.createBannerAd("banner_main", 0, 10, 20, 300, 50);
        ZSJavaScriptBridge.showBannerAd(id);
        waitFor(() -> scripts().size() == 2);
        // Showing a banner that was never loaded still loads it first, so onAdLoaded precedes
        // onAdShow and nothing is left in pendingBanners.
        assertEquals(List.of("zsCall.onAdLoaded(1, 1, '');", "zsCall.onAdShow(1, 1, '');"), scripts());
        assertTrue(ads.pendingBanners.isEmpty());
        View container = ((BannerAd) ads.banners.get(id).currentAd).bannerView;
        assertEquals(View.VISIBLE, container.getVisibility());
        margins(container, 10, 20);

        // New margins are applied even as the banner is hidden; a hidden banner becomes INVISIBLE,
        // while a hidden native ad becomes GONE.
        ZSJavaScriptBridge.setBannerAdLeft(id, 30);
        ZSJavaScriptBridge.setBannerAdTop(id, 40);
        ZSJavaScriptBridge.hideBannerAd(id);
        margins(container, 30, 40);
        assertEquals(View.INVISIBLE, container.getVisibility());
        // Destroying removes the entry, leaving banners empty.
        ZSJavaScriptBridge.destroyBannerAd(id);
        assertTrue(ads.banners.isEmpty());
    }

    @Test
    public void interstitial() {
        AdManager ads = ready();
        ZSJavaScriptBridge.createInterstitialAd("interstitial_main");
        ZSJavaScriptBridge.loadInterstitialAd("interstitial_main");
        waitFor(() -> scripts().size() == 1);
        ZSJavaScriptBridge.showInterstitialAd("interstitial_main");
        // Four scripts: the load, show and close, followed by a second onAdLoaded because the
        // interstitial loads again after it is closed.
        waitFor(() -> scripts().size() == 4);
        String key = "2, 0, 'interstitial_main'";
        assertEquals(List.of("zsCall.onAdLoaded(" + key + ");", "zsCall.onAdShow(" + key + ");",
                "zsCall.onAdClose(" + key + ",true, 0);", "zsCall.onAdLoaded(" + key + ");"), scripts());
        ZSJavaScriptBridge.destroyInterstitialAd("interstitial_main");
        assertTrue(ads.interstitials.isEmpty());
    }

    @Test
    public void rewardedVideo() {
        AdManager ads = ready();
        ZSJavaScriptBridge.createRewardedVideoAd("rewarded_main", "u1");
        ZURewardedVideoAd ad = ads.rewardedVideos.get("rewarded_main");
        // Showing before any load produces onAdShowError with code -1, the first of the five
        // scripts checked below.
        ZSJavaScriptBridge.showRewardedVideoAd("rewarded_main"); // before a load: -1
        ZSJavaScriptBridge.loadRewardedVideoAd("rewarded_main");
        waitFor(() -> scripts().size() == 2);
        // The higher-priced Pangle entry (listed after AnyThink's) comes first and fails: Pangle is not set up.
        assertEquals(AdPlatform.PANGLE, ad.adList.get(0).getPlatform());
        assertEquals(AdPlatform.AT, ad.currentAd.getPlatform());
        ZSJavaScriptBridge.showRewardedVideoAd("rewarded_main");
        waitFor(() -> scripts().size() == 5);
        String key = "3, 0, 'rewarded_main'";
        assertEquals(List.of("zsCall.onAdShowError(" + key + ", -1, '\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a');",
                "zsCall.onAdLoaded(" + key + ");", "zsCall.onAdShow(" + key + ");",
                "zsCall.onAdClose(" + key + ",true, 0);", "zsCall.onAdLoaded(" + key + ");"), scripts());

        // Creating again with the same user id keeps the same instance; a different user id puts a
        // new slot carrying "u2" under the same key.
        ZSJavaScriptBridge.createRewardedVideoAd("rewarded_main", "u1");
        assertSame(ad, ads.rewardedVideos.get("rewarded_main"));
        ZSJavaScriptBridge.createRewardedVideoAd("rewarded_main", "u2");
        assertEquals("u2", ads.rewardedVideos.get("rewarded_main").slot.userId);
        ZSJavaScriptBridge.destroyRewardedAd("rewarded_main");
        assertTrue(ads.rewardedVideos.isEmpty());
    }

    @Test
    public void nativeAd() {
        AdManager ads = ready();
        // createNativeAd returns the int key of ads.nativeAds; its 10 and 20 become the
        // container's margins.
        int id = ZSJavaScriptBridge.createNativeAd("native_main", 10, 20, 300, 200);
        ZSJavaScriptBridge.showNativeAd(id);
        waitFor(() -> scripts().size() == 2);
        assertEquals(List.of("zsCall.onAdLoaded(4, 1, '');", "zsCall.onAdShow(4, 1, '');"), scripts());
        View container = ((NativeAd) ads.nativeAds.get(id).currentAd).nativeView;
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, ((FrameLayout) container).getChildCount());
        margins(container, 10, 20);
        ((FrameLayout) ((FrameLayout) container).getChildAt(0)).getChildAt(0).performClick(); // the ad's close button
        // Clicking the close button removes the ad's view, so the container goes from one child to
        // none.
        assertEquals(0, ((FrameLayout) container).getChildCount());

        ZSJavaScriptBridge.setNativeAdLeft(id, 30);
        ZSJavaScriptBridge.setNativeAdTop(id, 40);
        ZSJavaScriptBridge.hideNativeAd(id);
        margins(container, 30, 40);
        assertEquals(View.GONE, container.getVisibility());
        waitFor(() -> scripts().size() == 3); // hidden, it loads again
        assertEquals("zsCall.onAdLoaded(4, 1, '');", scripts().get(2));
        ZSJavaScriptBridge.destroyNativeAd(id);
        assertTrue(ads.nativeAds.isEmpty());
    }
}
