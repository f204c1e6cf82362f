/*
 * Attached by GroMoreNativeAd only when the loaded ad reports hasDislike. Of its four SDK
 * callbacks, only onSelected acts on the owner; show, cancel and refuse do nothing.
 */
package com.zalvaza.sdk.gromore;

import com.bytedance.msdk.api.TTDislikeCallback;

public class GroMoreDislikeCallback implements TTDislikeCallback {
    public final GroMoreNativeAd owner;

    public GroMoreDislikeCallback(GroMoreNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value) {
        // A chosen dislike reason removes the ad view and clears isLoaded.
        owner.removeAdView();
        owner.isLoaded = false;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
