/*
 * Exercises MainActivity's start: the runtime permission request, finishing a second instance that
 * is not the task root, the launch background, and the splash shown on later launches from the
 * cached config. The background hides either when the game reports it has loaded or when a
 * five-second timer fires. The onAppLoadResult script is sent back only at that point.
 * background() launches the activity and returns the last child of its content view, which these
 * tests treat as the background.
 */
package com.zalvaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalvaza.AppHarness;
import com.zalvaza.ad.sdk.splash.ZUSplashAd;
import com.zalvaza.js.ZSJavaScriptBridge;
import com.zalvaza.sdk.adapters.SharedState;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.report.SdkManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
        // One game callback is registered once the first run reaches the game.
        assertEquals(1, SdkManager.getInstance().gameCallbacks.size());

        ZSJavaScriptBridge.onAppLoadResult();
        ZSJavaScriptBridge.gameLoadResult();
        // idle() runs the tasks already due without moving the clock, so the background hides
        // because of gameLoadResult and not because of the timer.
        shadowOf(Looper.getMainLooper()).idle(); // before the 5 s timer

        assertEquals(View.GONE, background.getVisibility());
        // The one script is onAppLoadResult, passed back only once the background is hidden.
        assertEquals(List.of("zsCall.onAppLoadResult();"), scripts());
    }

    @Test
    public void missingPermissionsAreAskedForAndOnceAnsweredTheGameStarts() {
        // Built with setup() instead of launch(), so the test can read the permission request the
        // activity makes on start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 1024 and asks for both permissions in this order. No game callback
        // is registered until it is answered.
        assertEquals(1024, request.requestCode);
        assertEquals(List.of("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"),
                List.of(request.requestedPermissions));
        assertEquals(0, SdkManager.getInstance().gameCallbacks.size());

        // -1 is PackageManager.PERMISSION_DENIED for both permissions, yet answering at all is
        // enough to register the game callback.
        activity.onRequestPermissionsResult(1024, request.requestedPermissions, new int[] {-1, -1}); // refused
        assertEquals(1, SdkManager.getInstance().gameCallbacks.size());
    }

    @Test
    public void aSecondInstanceOutsideTheTaskRootFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Set before setup(), so the activity's creation already sees itself outside the task
        // root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.setup().get().isFinishing());
    }

    @Test
    public void withoutTheGameTheTimerHidesTheBackgroundAfterFiveSeconds() {
        View background = background();
        ZSJavaScriptBridge.onAppLoadResult();
        // At 4900 ms the background is still shown and nothing has been sent. The next 100 ms
        // reach the 5000 ms timer, which hides it and only then sends the onAppLoadResult script.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(List.of(), scripts());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, background.getVisibility());
        assertEquals(List.of("zsCall.onAppLoadResult();"), scripts());
    }

    @Test
    public void laterLaunchesShowTheSplashOfTheCachedConfigThenGoToTheGame() throws Exception {
        // The steps below make this look like a later launch. The config loaded by a previous run
        // stays cached, while the in-memory ad list, atAppId and SharedState are cleared.
        // is_first_enter is set to false in "app_info"; commit() writes at once, so launch()
        // already reads false.
        waitFor(() -> SdkManager.getInstance().configLoaded); // a previous run's config, which cached the splash's
        AdConfig.adList.clear(); // this run's config has not arrived yet
        AdConfig.atAppId = null;
        SharedState.instance = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("app_info", 0).edit().putBoolean("is_first_enter", false).commit();
        // splashAd is private, so reflection reads the splash ad that the launch created.
        Field field = MainActivity.class.getDeclaredField("splashAd");
        field.setAccessible(true);
        ZUSplashAd splash = (ZUSplashAd) field.get(launch());

        assertEquals("at_splash_1", splash.currentAd.adSlot.adUnitId);
        // A priceIndex of 1 with isLoaded false means the cached unit was loaded and then shown
        // and closed, after which the game callback is registered.
        assertEquals(1, splash.priceIndex); // loaded
        assertFalse(splash.currentAd.isLoaded); // shown and closed
        assertEquals(1, SdkManager.getInstance().gameCallbacks.size());
    }
}
