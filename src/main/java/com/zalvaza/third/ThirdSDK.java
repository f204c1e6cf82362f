/*
 * Static lifecycle hooks that record the game activity's class and state in BuglyAgent's user
 * data, so every later crash report shows them. onCreate must run first, since the other hooks
 * pass the stored activity.
 */
package com.zalvaza.third;

import android.app.Activity;

import com.zalvaza.third.bugly.BuglyAgent;

/**
 * Lifecycle hooks of the game activity. Each hands the activity's state to BuglyAgent as user
 * data, so a crash report tells in which state the game was.
 */
public class ThirdSDK {

    public static Activity activity;

    public static void onCreate(Activity activity) {
        ThirdSDK.activity = activity;
        BuglyAgent.putUserData(activity, "activity", activity.getClass().getName());
        BuglyAgent.putUserData(activity, "activity_state", "created");
    }

    public static void onStart() {
        BuglyAgent.putUserData(activity, "activity_state", "started");
    }

    public static void onStop() {
        BuglyAgent.putUserData(activity, "activity_state", "stopped");
    }

    public static void onDestroy() {
        BuglyAgent.putUserData(activity, "activity_state", "destroyed");
        // Cleared so the static field no longer refers to the destroyed activity.
        activity = null;
    }
}
