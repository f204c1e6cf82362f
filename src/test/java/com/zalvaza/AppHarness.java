/*
 * JUnit base for Robolectric tests of the game app. The replacement server starts once per test
 * class. start pre-grants three runtime permissions and drives MainActivity through its setup
 * lifecycle. waitFor runs the main looper while polling, so posted work and callbacks get
 * executed. Scripts and other output are read back from ShadowLog by tag, and after each test
 * resetSdk clears singletons, config and flags so the next test starts from a first-run state.
 */
package com.zalvaza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvaza.game.MainActivity;
import com.zalvaza.sas.sdk.ZTSdk;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.adapters.SharedState;
import com.zalvaza.sdk.bridge.AdManager;
import com.zalvaza.sdk.config.AppLogFlags;
import com.zalvaza.sdk.config.GdtFlags;
import com.zalvaza.sdk.config.TurboFlags;
import com.zalvaza.sdk.event.EventManager;
import com.zalvaza.sdk.report.SdkManager;
import com.zalvaza.sdk.stats.ReportConfig;
import com.zalvaza.sdk.storage.PreferenceStore;
import com.zalvaza.sdk.wechat.WechatHolder;
import com.zalvaza.server.ReplacementServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    public static ActivityController<MainActivity> start() {
        // Granted before the activity is built, so permission checks made during its setup already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static MainActivity launch() {
        return start().get();
    }

    // Runs the main looper until the condition holds, for 5 s at most.
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each pass, so one that already holds returns at once.
        // With 10 ms sleeps the loop makes at most about 500 passes before the assertion fails.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs everything queued on the paused main looper; background threads keep running
            // during the sleep and may post more work for the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static List<String> scripts() {
        // Messages logged under this tag, in logging order.
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    // The lines logged under the tag, e.g. by a stand-in.
    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    // The n-th word of each line.
    public static List<String> words(List<String> lines, int n) {
        List<String> words = new ArrayList<>();
        for (String line : lines) {
            // Splits on single spaces, so words(["a b c"], 1) gives ["b"]; a line with fewer than
            // n+1 words throws ArrayIndexOutOfBoundsException.
            words.add(line.split(" ")[n]);
        }
        return words;
    }

    @After
    public void resetSdk() {
        // Nulled singletons make the next test's getInstance calls build fresh ones. For
        // PreferenceStore only the cached instance is dropped here, not the stored file.
        SdkManager.instance = null;
        AdManager.instance = null;
        EventManager.instance = null;
        SharedState.instance = null;
        AdConfig.adList.clear();
        AdConfig.atAppId = null;
        AdConfig.atAppKey = null;
        ReplacementServer.received.clear();
        PreferenceStore.instance = null;
        WechatHolder.api = null;
        // Chained assignment: both flags become false.
        WechatHolder.registered = ZTSdk.initialized = false;
        AppLogFlags.appLogInitialized = AppLogFlags.appLogInitError = TurboFlags.turboInitialized = false;
        TurboFlags.turboInitError = GdtFlags.gdtInitialized = GdtFlags.gdtInitError = false;
        // Both go back to 0, the starting values, which ReportConfig's comments read as all
        // platforms and ZDSdk started.
        ReportConfig.reportChannel = ReportConfig.reportConfig = 0;
    }
}
