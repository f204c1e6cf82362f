package com.zalvaza.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.AppHarness;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.report.SdkManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHarness {

    private View background() {
        MainActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void firstRunGoesToTheGameWhichHidesTheBackground() {
        View background = background();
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
        View background = background();
        ZSJavaScriptBridge.onAppLoadResult();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(List.of(), scripts());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, background.getVisibility());
        assertEquals(List.of("zsCall.onAppLoadResult();"), scripts());
    }
}
