// Stand-in for the Kuaishou Turbo attribution SDK, an outside ad service that can't be had here: each call writes one log line.
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {
    public static final String TAG = "TurboAgent";

    /**
     * Logs the settings with the OAID read from the config's proxy.
     */
    public static void init(TurboConfig config) {
        String oaid = config.oaidProxy != null ? config.oaidProxy.getOAID() : null;
        Log.i(TAG, "init appId=" + config.appId + " appName=" + config.appName + " channel=" + config.appChannel
                + " oaid=" + oaid + " debug=" + config.enableDebug);
    }

    public static void onPageResume(Activity activity) {
        Log.i(TAG, "onPageResume " + (activity != null ? activity.getClass().getName() : null));
    }

    public static void onPagePause(Activity activity) {
        Log.i(TAG, "onPagePause " + (activity != null ? activity.getClass().getName() : null));
    }

    public static void onAppActive() {
        Log.i(TAG, "onAppActive");
    }

    public static void onRegister() {
        Log.i(TAG, "onRegister");
    }

    public static void onPay(int amount) {
        Log.i(TAG, "onPay amount=" + amount);
    }

    public static void onNextDayStay() {
        Log.i(TAG, "onNextDayStay");
    }

    public static void onWeekStay() {
        Log.i(TAG, "onWeekStay");
    }
}
