// Stand-in for the ByteDance AppLog SDK, an outside analytics service that can't be had here: its error log.
package com.zalvaza.sdk.applog;

import android.util.Log;

public class ErrorLog {

    public static void log(String message, Throwable throwable) {
        Log.e(AppLogAgent.TAG, message, throwable);
    }
}
