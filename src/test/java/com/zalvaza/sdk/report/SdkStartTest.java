/*
 * Tests the SDK start against ReplacementServer. It covers config loading, ad list order, ad
 * platform setup, the cached splash data, device registration, a refused app id, an alarm for a
 * refused registration, and a retry while the server is down. requests() picks the recorded
 * parameter maps whose "request" value matches. freshSdk() waits for the app's own config fetch
 * before calling resetSdk, so that fetch cannot land after the reset.
 */
package com.zalvaza.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.ZSSdk;
import com.zalvaza.sdk.adapters.SharedState;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.storage.PreferenceStore;
import com.zalvaza.server.ReplacementServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest extends AppHarness {

    static List<Map<String, String>> requests(String request) {
        List<Map<String, String>> found = new ArrayList<>();
        // Iterates under the list's own monitor; found is a separate list, so callers read it
        // after the lock is released.
        synchronized (ReplacementServer.received) {
            for (Map<String, String> params : ReplacementServer.received) {
                if (request.equals(params.get("request"))) found.add(params);
            }
        }
        return found;
    }

    // The app's own config fetch has answered; the test then starts from a fresh SDK state.
    private Application freshSdk() {
        waitFor(() -> SdkManager.getInstance().configLoaded);
        resetSdk();
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void startLoadsTheConfigAndRegistersTheDevice() throws Exception {
        launch();
        ZSJavaScriptBridge.onSdkLoginResult();
        SdkManager manager = SdkManager.getInstance();
        waitFor(() -> manager.configLoaded && scripts().size() == 1);

        double[] prices = new double[AdConfig.adList.size()];
        for (int i = 0; i < prices.length; i++) prices[i] = AdConfig.adList.get(i).price;
        // The loaded ad list is ordered by price, highest first, from 45 down to 8.
        assertEquals("[45.0, 30.0, 20.0, 15.0, 12.5, 8.0]", java.util.Arrays.toString(prices));
        assertEquals(List.of(AdPlatform.CPM, AdPlatform.AT), AdConfig.rewardedVideoPlatforms);
        assertTrue(SharedState.getInstance().initialized);
        assertEquals("a_dtxcr_at", ATSDK.appId);
        // The splash data is cached as a JSON string holding the splash unit and app key, which a
        // later launch uses before its config arrives.
        JSONObject splash = new JSONObject((String) PreferenceStore.getInstance(manager.application).get("splash_data", ""));
        assertEquals("at_splash_1", splash.getString("at_splash"));
        assertEquals("k_dtxcr_at", splash.getString("at_app_key"));

        String uuid = manager.gameUuid;
        assertEquals(List.of("zsCall.onSdkLoginResult(\"" + uuid + "\");"), scripts());
        // The start already made one "rl" request, so this call makes the second, which carries
        // the game uuid and app name.
        manager.registerDevice(0);
        waitFor(() -> requests("login.example/rl").size() == 2);
        assertEquals(uuid, requests("login.example/rl").get(1).get("gameUuid"));
        assertEquals("dtxcr", requests("login.example/rl").get(1).get("app"));
    }

    @Test
    public void anUnknownAppIdIsRefusedWithTheServersCode() {
        // The server refuses the unknown app id; configLoaded still becomes true, and the refusal
        // is logged with code 404.
        ZSSdk.init(freshSdk(), "unknown_app", "JL", false);
        waitFor(() -> SdkManager.getInstance().configLoaded);
        assertTrue(logs("ZS_SDK").contains("sdk init error，errCode=404"));
    }

    @Test
    public void aRefusedRegistrationIsReportedAsALoginError() {
        SdkManager manager = SdkManager.getInstance();
        waitFor(() -> manager.configLoaded);
        // With appName cleared the registration is refused, which is raised as an alarm titled
        // "SDK LOGIN ERROR" whose info names the registration request.
        manager.appName = null;
        manager.registerDevice(0);
        waitFor(() -> !requests("events.example/").isEmpty());
        Map<String, String> alarm = requests("events.example/").get(0);
        assertEquals("SDK LOGIN ERROR", alarm.get("title"));
        assertTrue(alarm.get("info"), alarm.get("info").contains("url=https://login.example/rl"));
    }

    @Test
    public void aConfigRequestToAServerThatIsDownIsTriedAgainAfterASecond() throws Exception {
        Application app = freshSdk();
        // The server is down for about 300 ms: 30 rounds of 10 ms of looper time plus a 10 ms
        // sleep, during which the config never loads. finally restarts the server even if the
        // assertion fails, so later tests still have it.
        ReplacementServer.stop();
        long start = System.currentTimeMillis();
        try {
            ZSSdk.init(app, "dtxcr", "JL", false);
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            assertFalse(SdkManager.getInstance().configLoaded);
        } finally {
            ReplacementServer.start();
        }
        waitFor(() -> SdkManager.getInstance().configLoaded);
        // The retry comes at least a second after the start, and since only one config request is
        // recorded, the failed attempt never reached the server.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(1, requests("config.example/api/ad_config/index").size());
    }
}
