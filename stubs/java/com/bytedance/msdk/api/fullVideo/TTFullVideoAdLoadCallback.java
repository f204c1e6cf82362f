// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a full-screen video load's answer.
package com.bytedance.msdk.api.fullVideo;

public interface TTFullVideoAdLoadCallback {
    void onFullVideoAdLoad();

    void onFullVideoCached();
}
