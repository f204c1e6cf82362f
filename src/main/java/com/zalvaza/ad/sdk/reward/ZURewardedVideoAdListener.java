/*
 * Rewarded video callbacks: the shared ad events plus a close notice that carries completion.
 */
package com.zalvaza.ad.sdk.reward;

import com.zalvaza.ad.sdk.base.BaseZUAdListener;

public interface ZURewardedVideoAdListener extends BaseZUAdListener {
    // completed tells whether the ad played through before it closed.
    void onClose(boolean completed);
}
