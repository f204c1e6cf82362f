/*
 * Checks that attribution events the game sends before activeEvent are kept and then replayed in
 * order once activeEvent starts the attribution SDKs. Later page pauses and resumes are forwarded
 * as well. Each assertion reads the lines logged under one tag through logs, and takes the word at
 * the given index of each line through words.
 */
package com.zalvaza.dmp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvaza.AppHarness;
import com.zalvaza.game.MainActivity;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.report.SdkManager;
import com.zalvaza.sdk.stats.ReportConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ZDSdkTest extends AppHarness {

    @Test
    public void eventsBeforeActiveEventAreReplayedToTheAttributionSdks() {
        waitFor(() -> SdkManager.getInstance().configLoaded);
        ReportConfig.reportConfig = 1; // the start leaves attribution to the game's activeEvent
        ActivityController<MainActivity> game = start(); // resumed before init: not tracked
        ZSJavaScriptBridge.registerEvent("wx", "u1", true);
        ZSJavaScriptBridge.loginEvent("wx", "u1", true);
        ZSJavaScriptBridge.payEvent("wx", "o1", "c1", "gems", 600, "shop", "CNY", true, 6, false);
        ZSJavaScriptBridge.nextDayStayEvent();
        ZSJavaScriptBridge.weekStayEvent();
        ZSJavaScriptBridge.customEvent("{\"eventId\":\"boss\",\"params\":{\"n\":2}}");
        // Before activeEvent no line reaches "TurboAgent": the six calls above are held, not
        // dropped.
        assertEquals(List.of(), logs("TurboAgent"));

        ZSJavaScriptBridge.activeEvent();
        // The pause, resume and pause after activeEvent show up as onPagePause, onPageResume and
        // onPagePause after the replayed events.
        game.pause().resume().pause();
        // Each tag receives only some of the replayed calls. "TurboAgent" gets init plus register,
        // active, pay and both stay events, but no login or custom event. "AppLog" gets its appId
        // line plus register, log_in, purchase and the custom "boss", with no stay events.
        // "GDTAction" gets logAction plus register, login and purchase.
        assertEquals(List.of("init", "onRegister", "onAppActive", "onPay", "onNextDayStay", "onWeekStay", "onPagePause", "onPageResume", "onPagePause"),
                words(logs("TurboAgent"), 0));
        assertEquals(List.of("appId=200001", "register", "log_in", "purchase", "boss"), words(logs("AppLog"), 1));
        assertEquals(List.of("logAction", "onRegister", "onLogin", "onPurchase"), words(logs("GDTAction"), 0));
        List<String> pages = logs("AppLogPage");
        // The last page line is the final pause, and it names MainActivity as the page.
        assertTrue(pages.get(pages.size() - 1).startsWith("onActivityPaused null page=com.zalvaza.game.MainActivity "));
    }
}
