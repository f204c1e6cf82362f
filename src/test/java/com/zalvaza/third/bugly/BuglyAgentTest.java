/*
 * Checks that putting Bugly user data through the bridge initialises BuglyAgent. An uncaught
 * exception on a plain thread must then leave a ZS_BUGLY log naming the app id, channel, package
 * and version, the user data, and the thread with its exception.
 */
package com.zalvaza.third.bugly;

import static org.junit.Assert.assertTrue;

import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuglyAgentTest extends AppHarness {

    @Test
    public void aCrashIsReportedWithTheUserDataOnceTheConfigInitialisesBugly() throws Exception {
        // The first config of this JVM has installed the handler: start again from none.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Cleared together with the handler, so the wait below only passes once this test's call
        // has initialised it again.
        BuglyAgent.initialized = false;
        try {
            ZSJavaScriptBridge.putBuglyUserData("level", "7");
            waitFor(() -> BuglyAgent.initialized);
            Thread game = new Thread(() -> {
                throw new IllegalStateException("boom");
            }, "game");
            game.start();
            // join makes the handler finish with the thread before the logs are read.
            game.join();
            List<String> reports = logs("ZS_BUGLY");
            // The last ZS_BUGLY entry is this crash's report; earlier entries are not checked.
            String report = reports.get(reports.size() - 1);
            assertTrue(report, report.contains("appId=bugly_dtxcr channel=JL package=com.zalvaza.dtxcr\nversion=1.0.0.11\n"));
            assertTrue(report, report.contains("level=7") && report.contains("thread=game\njava.lang.IllegalStateException: boom"));
        } finally {
            // Put back whatever the outcome, so later tests see the handler from before.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
