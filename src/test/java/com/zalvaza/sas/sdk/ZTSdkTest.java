/*
 * Checks that analytics calls the game makes through the bridge reach ZTSdk once the launch
 * initialises it with appId "td_dtxcr". The test reads the "ZS_SAS" log lines after turning on
 * ZTSdk.log.debug. The expected lines begin with "SDK init error" and hold no entry for the level
 * event sent before launch. An empty params string is logged as params=null.
 */
package com.zalvaza.sas.sdk;

import static org.junit.Assert.assertEquals;
import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZTSdkTest extends AppHarness {

    @Test
    public void eventsReachTheAnalyticsOnceTheStartInitialisesThem() throws Exception {
        ZSJavaScriptBridge.onEvent("level", null);
        launch();
        waitFor(() -> ZTSdk.initialized);
        assertEquals("td_dtxcr", ZTSdk.appId);
        ZTSdk.log.debug = true;
        ZSJavaScriptBridge.onEvent("level", "{\"n\":3}");
        ZSJavaScriptBridge.onEventBegin("fight", "");
        ZSJavaScriptBridge.onPageStart("shop");
        // The 100 ms sleep makes both the event and the page durations at least 100 ms.
        Thread.sleep(100);
        ZSJavaScriptBridge.onEventEnd("fight", "{\"won\":true}");
        ZSJavaScriptBridge.onPageEnd("shop");
        ZSJavaScriptBridge.reportCustomProperty("vip", "2");
        ZSJavaScriptBridge.loginEvent("wx", "u1", true);
        ZSJavaScriptBridge.registerEvent("wx", "u1", true);
        ZSJavaScriptBridge.payEvent("wx", "o1", "c1", "gems", 600, "shop", "wxpay", true, 1, false);
        // The second payment differs only in its last flag, and the expected list holds a single
        // payEvent line.
        ZSJavaScriptBridge.payEvent("wx", "o2", "c2", "gems", 600, "shop", "wxpay", true, 1, true);
        // A duration from 100 ms to under a minute reads "100+".
        List<String> lines = new ArrayList<>();
        // The pattern maps 3–4 digit values without a leading zero (100–9999) and 10000–59999 to
        // "100+". For example, duration=104 becomes "100+", while 60000 stays as it is.
        for (String line : logs("ZS_SAS")) lines.add(line.replaceAll("duration=([1-9]\\d{2,3}|[1-5]\\d{4})", "duration=100+"));
        assertEquals(List.of("SDK init error", "onEvent id=level params={n=3}", "onEventBegin id=fight params=null",
                "onPageStart page=shop", "onEventEnd id=fight duration=100+ params={won=true}", "onPageEnd page=shop duration=100+",
                "reportCustomProperty {\"vip\":\"2\"}", "loginEvent userId=u1", "registerEvent userId=u1",
                "payEvent goods=gems reason=shop paymentType=wxpay consumeType=1"), lines);
    }
}
