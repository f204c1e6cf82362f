package com.zalvaza.sdk.ad;

import android.app.Activity;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.platform.AdType;

public abstract class InterstitialAd extends BaseAd<ZUInterstitialAdListener> {
    public boolean completed;

    public InterstitialAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    /**
     * completed is cleared on every show attempt, even one rejected because the ad is not
     * loaded.
     */
    @Override
    public void show() {
        completed = false;
        super.show();
    }

    /**
     * Consumes the loaded state, so each load allows one show.
     */
    @Override
    public void doShow() {
        isLoaded = false;
    }
}
