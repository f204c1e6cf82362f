// The start: runs the app (GameApplication, then MainActivity) under Robolectric, the Android host here,
// against the replacement server, plays the game script's first calls, and prints what the script received
// from the engine stand-in and what the server received. Run: mvn -q test -Dtest=Start
package com.zalvaza.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.zalvaza.game.MainActivity;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.report.SdkManager;

import java.time.Duration;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION");
        Robolectric.buildActivity(MainActivity.class).setup();

        // The game's script asks for its login and reports that it has started.
        ZSJavaScriptBridge.onSdkLoginResult();
        ZSJavaScriptBridge.gameLoadResult();
        ZSJavaScriptBridge.onAppLoadResult();
        SdkManager manager = SdkManager.getInstance();
        for (int i = 0; i < 500 && !(manager.configLoaded && !TextUtils.isEmpty(manager.gameUuid)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        System.out.println("== What the game's script received ==");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            System.out.println(item.msg);
        }
        System.out.println("== What the replacement server received ==");
        for (Map<String, String> report : ReplacementServer.received) {
            System.out.println(report);
        }
        System.out.println("config loaded: " + manager.configLoaded + ", app name: " + manager.appName
                + ", gameUuid: " + manager.gameUuid);
    }
}
