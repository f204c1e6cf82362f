/*
 * Forwards Kuaishou reward video interactions to the owning KsRewardAd. Play start and clicks use
 * its notifiers, and play errors pass the extra code as the message text. Verification sets
 * completed, which onPageDismiss then hands to onClose.
 */
package com.zalvaza.sdk.kuaishou;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardAdListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final KsRewardAd owner;

    public KsRewardAdListener(KsRewardAd owner) {
        this.owner = owner;
    }

    public void onPageDismiss() {
        // Reports completed as the verified flag, which is true only if onRewardVerify set it.
        if (owner.listener != null) {
            owner.listener.onClose(owner.completed);
        }
    }

    public void onVideoPlayError(int code, int extra) {
        owner.notifyShowError(code, String.valueOf(extra));
    }

    public void onVideoPlayStart() {
        owner.notifyShow();
    }

    public void onVideoPlayEnd() {

    }

    public void onRewardVerify() {
        owner.completed = true;
    }

    public void onAdClicked() {
        owner.notifyAdClick();
    }
}
