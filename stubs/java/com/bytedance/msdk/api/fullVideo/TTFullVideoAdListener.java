// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a full-screen video's events.
package com.bytedance.msdk.api.fullVideo;

public interface TTFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClosed();

    void onVideoComplete();
}
