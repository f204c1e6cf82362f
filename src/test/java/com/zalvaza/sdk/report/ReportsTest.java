/*
 * Checks that reportEvent and reportError from the game reach the stats and alarm requests
 * recorded by ReplacementServer, read through SdkStartTest.requests. The test waits for gameUuid
 * first, because both requests carry it. The first stats request holds step 2, which shows that
 * the event sent before launch is not among the recorded requests.
 */
package com.zalvaza.sdk.report;

import static com.zalvaza.sdk.report.SdkStartTest.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppHarness {

    @Test
    public void gameReportsReachTheStatsAndAlarmServers() {
        ZSJavaScriptBridge.reportEvent("{\"step\":1}");
        launch();
        SdkManager manager = SdkManager.getInstance();
        waitFor(() -> !TextUtils.isEmpty(manager.gameUuid));
        ZSJavaScriptBridge.reportEvent("{\"step\":2,\"boss\":\"dragon\"}");
        ZSJavaScriptBridge.reportError("{\"title\":\"JS ERROR\",\"info\":\"x is undefined\"}");
        waitFor(() -> !requests("stats.example/report").isEmpty() && !requests("events.example/").isEmpty());

        Map<String, String> stats = requests("stats.example/report").get(0);
        // The stats request carries app, channel and gameUuid alongside the event's own keys,
        // flattened into the same parameters.
        assertEquals("dtxcr JL " + manager.gameUuid + " 2 dragon", stats.get("app") + " " + stats.get("channel") + " "
                + stats.get("gameUuid") + " " + stats.get("step") + " " + stats.get("boss"));
        Map<String, String> alarm = requests("events.example/").get(0);
        assertEquals("JS ERROR", alarm.get("title"));
        // The alarm info ends with ",uuid=" followed by the game uuid and ",info=" followed by the
        // script's info; if it does not, the failure message prints the whole info.
        assertTrue(alarm.get("info"), alarm.get("info").endsWith(",uuid=" + manager.gameUuid + ",info=x is undefined"));
    }
}
