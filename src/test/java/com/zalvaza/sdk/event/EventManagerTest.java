/*
 * Checks how ReportConfig.reportChannel picks the platforms for event calls made before launch.
 * With 0, a payment whose last flag is true is dropped rather than queued in pendingEvents. With
 * 1, the calls are queued and, at launch, replayed only to "AppLog", never to "TurboAgent" or
 * "GDTAction".
 */
package com.zalvaza.sdk.event;

import static org.junit.Assert.assertEquals;

import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.report.SdkManager;
import com.zalvaza.sdk.stats.ReportConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest extends AppHarness {

    @Test
    public void theReportChannelPicksThePlatformsAndTheQueueKeepsAppLogCallsForAppLogAlone() {
        waitFor(() -> SdkManager.getInstance().configLoaded);
        // With all platforms (0), a payment marked for AppLog is dropped, not queued.
        ZSJavaScriptBridge.payEvent("wx", "o1", "c1", "gems", 600, "shop", "CNY", true, 6, true);
        assertEquals(List.of(), EventManager.getInstance().pendingEvents);

        ReportConfig.reportChannel = 1;
        ZSJavaScriptBridge.payEvent("wx", "o2", "c2", "gems", 600, "shop", "CNY", true, 6, true);
        // This stay event is queued too, but "AppLog" logs nothing for it: only the purchase and
        // the custom event appear.
        ZSJavaScriptBridge.nextDayStayEvent();
        // A custom event without params is replayed too.
        ZSJavaScriptBridge.customEvent("{\"eventId\":\"tutorial\"}");
        launch();
        assertEquals(List.of("appId=200001", "purchase", "tutorial"), words(logs("AppLog"), 1));
        assertEquals(List.of(), logs("TurboAgent"));
        assertEquals(List.of(), logs("GDTAction"));
    }
}
