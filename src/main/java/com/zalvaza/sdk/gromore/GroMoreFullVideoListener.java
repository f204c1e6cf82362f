/*
 * Routes full-screen video events to its GroMoreFullVideoAd owner and tracks owner.completed:
 * finishing the video sets it, skipping clears it, and a close passes its current value to the
 * owner's listener.
 */
package com.zalvaza.sdk.gromore;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;

public class GroMoreFullVideoListener implements TTFullVideoAdListener {

    public void onFullVideoAdShow() {
        owner.notifyShow();
    }

    public void onFullVideoAdClick() {
        if (owner.listener != null) {
            owner.listener.onAdClick();
        }
    }

    public void onFullVideoAdClosed() {
        if (owner.listener != null) {
            owner.listener.onClose(owner.completed);
        }
    }

    public void onVideoComplete() {
        owner.completed = true;
    }

    public void onVideoError() {
        // A playback error is reported as a show error with code -1.
        owner.notifyShowError(-1, "显示失败");
    }

    public void onSkippedVideo() {
        owner.completed = false;
    }

    public GroMoreFullVideoListener(GroMoreFullVideoAd owner) {
        this.owner = owner;
    }

    public final GroMoreFullVideoAd  owner;
}
