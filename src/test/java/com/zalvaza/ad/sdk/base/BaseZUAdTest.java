/*
 * Tests how ZURewardedVideoAd walks its networks on each load, using Net, a stub RewardedVideoAd
 * that records its platform in the shared list tried and answers every request at once with a load
 * or a no-fill error. The load helper clears tried, runs one load and copies out what was tried.
 * It then clears each network's isLoaded flag, so every load in a test starts with nothing loaded.
 * The second test drives interstitial loads through ZSJavaScriptBridge before and after the ad
 * config arrives and checks the scripts sent back to the page.
 */
package com.zalvaza.ad.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvaza.AppHarness;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAd;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.ad.RewardedVideoAd;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.bridge.JsAdListener;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.report.SdkManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseZUAdTest extends AppHarness {

    /**
     * Shared by every Net of the test: sendRequest appends to it, and load clears it before each
     * load.
     */
    final List<AdPlatform> tried = new ArrayList<>();

    // A network that answers each request at once, with an ad or with no fill.
    class Net extends RewardedVideoAd {
        final AdPlatform platform;
        boolean fills = true;

        Net(ZURewardedVideoAd front, AdPlatform platform) {
            // Sets isViewAdded and joins front.adList, so each Net built becomes one of the
            // networks that front's loads work through.
            super(front.activity, front.slot, front);
            this.platform = platform;
            isViewAdded = true;
            front.adList.add(this);
        }

        public AdPlatform getPlatform() { return platform; }

        /**
         * Every Net reports the same eCPM of 0.
         */
        public int getEcpm() { return 0; }

        public void addViewToActivity() {}

        public void sendRequest() {
            tried.add(platform);
            // fills picks the outcome: true reports a load, false a load error with code -1 and
            // the text "no fill".
            if (fills) notifyLoaded(); else notifyLoadError(-1, "no fill");
        }
    }

    // The networks one load tried; the ad that filled is then shown.
    List<AdPlatform> load(ZURewardedVideoAd ad) {
        tried.clear();
        ad.load();
        // Clearing isLoaded on every network stands for the filled ad having been shown, so the
        // next load finds no network already loaded.
        for (RewardedVideoAd net : ad.adList) net.isLoaded = false;
        // A copy, so the next load's tried.clear() does not empty a list a test still holds.
        return new ArrayList<>(tried);
    }

    @Test
    public void eachLoadTriesTheAdsOfItsPriceModeThenTheOthersAndFailsWithMinus2000WhenNoneFills() {
        ZURewardedVideoAd ad = new ZURewardedVideoAd(launch(), new ZUAdSlot.Builder().setAdUnitId("x").build(), new JsAdListener(3, "x"));
        Net a = new Net(ad, AdPlatform.PANGLE), b = new Net(ad, AdPlatform.AT);
        // With two price modes the loads take turns: the first load tries only a (mode PANGLE) and
        // the second only b (mode AT). When a fails on the third load, b is tried in round two.
        // When both fail on the fourth, the load ends in error -2000.
        ad.priceModes = new ArrayList<>(List.of(AdPlatform.PANGLE, AdPlatform.AT));
        assertEquals(List.of(a.platform), load(ad)); // mode PANGLE
        assertEquals(List.of(b.platform), load(ad)); // mode AT
        a.fills = false;
        assertEquals(List.of(a.platform, b.platform), load(ad)); // mode PANGLE, then round two
        b.fills = false;
        assertEquals(List.of(a.platform, b.platform), load(ad));
        // Loads one to three each sent onAdLoaded, so index 2 is the third load's success and
        // index 3 is the fourth load's -2000 error; JsAdListener(3, "x") gives every script the
        // "3, 0, 'x'" prefix.
        waitFor(() -> scripts().size() == 4);
        assertEquals("zsCall.onAdLoaded(3, 0, 'x');", scripts().get(2));
        assertTrue(scripts().get(3).startsWith("zsCall.onAdLoadError(3, 0, 'x', -2000, "));
    }

    @Test
    public void loadsFromTheScriptBeforeTheConfigWaitForItOnceAndAnUnknownSlotFailsWithMinus1RetriedOnce() throws Exception {
        launch();
        SdkManager manager = SdkManager.getInstance();
        waitFor(() -> manager.configLoaded);
        // Together with clearing AdConfig.adList, this puts the SDK back to the state before any
        // config arrived.
        manager.configLoaded = false; // as before the config has arrived
        AdConfig.adList.clear();
        // Each id is created and then loaded, from a thread other than the test's; "nothing" is an
        // id the config will not contain.
        Thread script = new Thread(() -> {
            for (String id : new String[]{"interstitial_main", "nothing"}) {
                ZSJavaScriptBridge.createInterstitialAd(id);
                ZSJavaScriptBridge.loadInterstitialAd(id);
            }
        });
        script.start();
        script.join();
        // Even with the main looper drained, no script has been sent: both loads wait for the
        // config.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), scripts());

        // Once the config arrives, "nothing" fails with -1 twice (the first try and one retry) and
        // interstitial_main loads; the test expects both errors before the success.
        manager.fetchAdConfig(0);
        waitFor(() -> scripts().size() >= 3);
        String error = "zsCall.onAdLoadError(2, 0, 'nothing', -1, '\u8bf7\u68c0\u67e5\u5e7f\u544a\u4f4d');";
        assertEquals(List.of(error, error, "zsCall.onAdLoaded(2, 0, 'interstitial_main');"), scripts());
    }
}
