/*
 * Base for native ads that keeps a FrameLayout container over the activity's content.
 * addViewToActivity creates it hidden at the slot's position and width, show reveals it, and
 * removeAdView clears its children. doShow does nothing here, so showing depends on the
 * container's visibility.
 */
package com.zalvaza.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.sdk.platform.AdType;

public abstract class NativeAd extends BaseAd<ZUNativeAdListener> {
    public FrameLayout nativeView;
    public FrameLayout.LayoutParams nativeParams;

    public NativeAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }

    @Override
    public void addViewToActivity() {
        nativeView = new FrameLayout(activity);
        // The height is WRAP_CONTENT, so the container sizes itself to whatever is put into it.
        nativeParams = new FrameLayout.LayoutParams(adSlot.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.addContentView(nativeView, nativeParams);

        // The margins are written into the same params object after it was added, and
        // setLayoutParams then makes the view apply them.
        nativeParams.leftMargin = adSlot.left;
        nativeParams.topMargin = adSlot.top;
        nativeView.setLayoutParams(nativeParams);
        // Uses GONE, not the banner's INVISIBLE, so the empty container takes no layout space
        // until shown.
        nativeView.setVisibility(View.GONE);
    }

    /**
     * The container becomes visible whenever it exists, even when super.show() reported an
     * unloaded ad.
     */
    @Override
    public void show() {
        super.show();
        if(nativeView != null) {
            nativeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doShow() {

    }

    /**
     * Empties the container but leaves it attached and in its current visibility.
     */
    public void removeAdView() {
        if(nativeView != null) {
            nativeView.removeAllViews();
        }
    }
}
