// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): the native ad loader.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * A load answers on the main looper with as many placeholder ads as the slot asks for (one when it
 * names no count).
 */
public class TTUnifiedNativeAd {
    private final Context context;

    /**
     * The unit id is dropped, so every id loads the same placeholders; the real loader requests
     * that unit.
     */
    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(final AdSlot slot, final TTNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<TTNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new TTNativeAd(context, slot));
                }
                callback.onAdLoaded(ads);
            }
        });
    }
}
