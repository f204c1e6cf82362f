/*
 * Splash ad callbacks: the shared ad events plus a close notice that carries completion.
 */
package com.zalvaza.ad.sdk.splash;

import com.zalvaza.ad.sdk.base.BaseZUAdListener;

public interface ZUSplashAdListener extends BaseZUAdListener {
    // completed tells whether the ad played through before it closed.
    void onClose(boolean completed);
}
