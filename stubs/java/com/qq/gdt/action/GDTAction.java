// Stand-in for the GDT action (attribution) SDK, an outside ad service that can't be had here: each call writes one log line.
package com.qq.gdt.action;

import android.util.Log;

public class GDTAction {
    public static final String TAG = "GDTAction";

    public static void logAction(String action) {
        Log.i(TAG, "logAction " + action);
    }
}
