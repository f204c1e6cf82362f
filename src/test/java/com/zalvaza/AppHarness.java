package com.zalvaza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvaza.game.MainActivity;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.adapters.SharedState;
import com.zalvaza.sdk.bridge.AdManager;
import com.zalvaza.sdk.event.EventManager;
import com.zalvaza.sdk.report.SdkManager;
import com.zalvaza.server.ReplacementServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: the replacement server, the app launched as a first run with its permissions
 * granted, the scripts that the engine received, and a fresh SDK state for each test.
 */
public abstract class AppHarness {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    public static MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Runs the main looper until the condition holds, for 5 s at most.
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @After
    public void resetSdk() {
        SdkManager.instance = null;
        AdManager.instance = null;
        EventManager.instance = null;
        SharedState.instance = null;
        AdConfig.adList.clear();
        AdConfig.atAppId = null;
        AdConfig.atAppKey = null;
        ReplacementServer.received.clear();
    }
}
