package com.zalvaza.dmp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.report.SdkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZDSdkTest extends AppHarness {

    @Test
    public void eventsBeforeActiveEventAreReplayedToTheAttributionSdks() {
        waitFor(() -> SdkManager.getInstance().configLoaded);
        assertEquals(0, ZSJavaScriptBridge.getDMPConfig() + ZSJavaScriptBridge.getDMPMarket());
        ZSJavaScriptBridge.registerEvent("wx", "u1", true);
        ZSJavaScriptBridge.loginEvent("wx", "u1", true);
        ZSJavaScriptBridge.payEvent("wx", "o1", "c1", "gems", 600, "shop", "CNY", true, 6, false);
        ZSJavaScriptBridge.nextDayStayEvent();
        ZSJavaScriptBridge.weekStayEvent();
        ZSJavaScriptBridge.customEvent("{\"eventId\":\"boss\",\"params\":{\"n\":2}}");
        assertEquals(List.of(), logs("TurboAgent"));

        ZSJavaScriptBridge.activeEvent();
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(List.of("init", "onRegister", "onAppActive", "onPay", "onNextDayStay", "onWeekStay", "onPageResume", "onPagePause"),
                words(logs("TurboAgent"), 0));
        assertEquals(List.of("appId=200001", "register", "log_in", "purchase", "boss"), words(logs("AppLog"), 1));
        assertEquals(List.of("logAction", "onRegister", "onLogin", "onPurchase"), words(logs("GDTAction"), 0));
        assertTrue(logs("AppLogPage").get(1).startsWith("onActivityPaused null page=android.app.Activity"));
    }
}
