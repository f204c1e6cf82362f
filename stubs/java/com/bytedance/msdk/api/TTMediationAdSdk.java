// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): the SDK entry point.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Init always succeeds. The mediation config needs no server here, so it is loaded as soon as the
 * SDK is initialised; callbacks registered while waiting for it are called then, on the main
 * looper.
 */
public class TTMediationAdSdk {
    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> waiting = new ArrayList<>();

    /**
     * The context and settings are not read, so any app id initialises; the real SDK uses the app
     * id to fetch its config from a server.
     */
    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = true;
        final List<TTSettingConfigCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (TTSettingConfigCallback callback : callbacks) {
                    callback.configLoad();
                }
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /**
     * Called back once the config is loaded: at once (posted) when it already is.
     */
    public static void registerConfigCallback(final TTSettingConfigCallback callback) {
        if (!configLoaded) {
            waiting.add(callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.configLoad();
            }
        });
    }
}
