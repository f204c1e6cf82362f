/*
 * Native ad callbacks: the shared ad events plus a size-change notice.
 */
package com.zalvaza.ad.sdk.natived;

import com.zalvaza.ad.sdk.base.BaseZUAdListener;

public interface ZUNativeAdListener extends BaseZUAdListener {
    void onResize(int width, int height);
}
