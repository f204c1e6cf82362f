/*
 * Base for splash ads: it adds a FrameLayout sized and placed by the slot to the activity, and
 * removeAdView empties it.
 */
package com.zalvaza.sdk.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.platform.AdType;

public abstract class SplashAd extends BaseAd<ZUSplashAdListener> {
    public FrameLayout splashView;

    public SplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.SPLASH;
    }

    @Override
    public void addViewToActivity() {
        splashView = new FrameLayout(activity);
        // Unlike the banner, both width and height come from the slot.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adSlot.width, adSlot.height);
        activity.addContentView(splashView, params);
        // Margins are set after addContentView, then setLayoutParams applies them.
        params.leftMargin = adSlot.left;
        params.topMargin = adSlot.top;
        splashView.setLayoutParams(params);
    }

    /**
     * Removes only the children; the empty container stays attached to the activity.
     */
    public void removeAdView() {
        if(splashView != null) {
            splashView.removeAllViews();
        }
    }
}
