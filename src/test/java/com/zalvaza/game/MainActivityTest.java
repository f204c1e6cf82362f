package com.zalvaza.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.report.SdkManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private View launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @After
    public void resetSdk() {
        SdkManager.instance = null;
    }

    @Test
    public void firstRunGoesToTheGameWhichHidesTheBackground() {
        View background = launch();
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(1, SdkManager.getInstance().gameCallbacks.size());

        ZSJavaScriptBridge.onAppLoadResult();
        ZSJavaScriptBridge.gameLoadResult();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(View.GONE, background.getVisibility());
        assertEquals(List.of("zsCall.onAppLoadResult();"), scripts());
    }

    @Test
    public void withoutTheGameTheTimerHidesTheBackgroundAfterFiveSeconds() {
        View background = launch();
        ZSJavaScriptBridge.onAppLoadResult();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(List.of(), scripts());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, background.getVisibility());
        assertEquals(List.of("zsCall.onAppLoadResult();"), scripts());
    }
}
