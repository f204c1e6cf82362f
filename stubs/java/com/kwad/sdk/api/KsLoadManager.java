// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: loads ads, answering on the main looper.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);

        void onRequestResult(int adNumber);
    }

    /**
     * One ad for the scene: the request result (1 ad), then the list.
     */
    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<KsRewardVideoAd> list = new ArrayList<>();
                list.add(new KsRewardVideoAd(scene));
                listener.onRequestResult(list.size());
                listener.onRewardVideoAdLoad(list);
            }
        });
    }
}
