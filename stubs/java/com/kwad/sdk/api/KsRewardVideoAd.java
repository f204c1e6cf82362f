// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: a loaded rewarded video that plays through when shown.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onRewardVerify();
    }

    public RewardAdInteractionListener listener;
    public boolean shown;

    public KsRewardVideoAd(KsScene scene) {
    }

    /**
     * Always 0 in this stub; the Kuaishou SDK reports the loaded ad's eCPM.
     */
    public int getECPM() {
        return 0;
    }

    /**
     * Usable until it has been shown.
     */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays through at once, on the main looper: start, end, reward verified, dismiss.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig playConfig) {
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
    }
}
