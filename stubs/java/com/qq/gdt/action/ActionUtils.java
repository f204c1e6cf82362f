// Stand-in for the GDT action (attribution) SDK, an outside ad service that can't be had here: each call writes one log line.
package com.qq.gdt.action;

import android.util.Log;

public class ActionUtils {

    public static void onRegister(String method, boolean isSuccess) {
        Log.i(GDTAction.TAG, "onRegister method=" + method + " success=" + isSuccess);
    }

    public static void onLogin(String method, boolean isSuccess) {
        Log.i(GDTAction.TAG, "onLogin method=" + method + " success=" + isSuccess);
    }

    public static void onPurchase(String type, String name, String id, int num, String channel, String currency,
                                  int value, boolean isSuccess) {
        Log.i(GDTAction.TAG, "onPurchase type=" + type + " name=" + name + " id=" + id + " num=" + num
                + " channel=" + channel + " currency=" + currency + " value=" + value + " success=" + isSuccess);
    }
}
