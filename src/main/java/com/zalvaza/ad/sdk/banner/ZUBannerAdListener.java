/*
 * Banner ad callbacks: the shared ad events plus a size-change notice.
 */
package com.zalvaza.ad.sdk.banner;

import com.zalvaza.ad.sdk.base.BaseZUAdListener;

public interface ZUBannerAdListener extends BaseZUAdListener {
    void onResize(int width, int height);
}
