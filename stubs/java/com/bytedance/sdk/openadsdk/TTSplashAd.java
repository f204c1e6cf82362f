// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): a splash ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Its view is a placeholder of the slot's image size. Once that view is on screen the splash plays
 * through at once on the main looper: show, then the countdown is over.
 */
public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, AdSlot slot) {
        this.view = new AdView(context, slot.imageWidth, slot.imageHeight, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, AdView.INTERACTION_TYPE);
                    // Nothing calls onAdSkip here because the placeholder has no skip button,
                    // unlike the Pangle splash.
                    listener.onAdTimeOver();
                }
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
