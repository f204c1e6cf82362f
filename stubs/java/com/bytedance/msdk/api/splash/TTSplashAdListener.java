// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a splash ad's events.
package com.bytedance.msdk.api.splash;

public interface TTSplashAdListener {
    void onAdShow();

    void onAdDismiss();
}
