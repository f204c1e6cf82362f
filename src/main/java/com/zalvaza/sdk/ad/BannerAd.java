/*
 * Base for banner ads: it builds an invisible FrameLayout as wide as the slot, placed by the
 * slot's left and top margins, and makes it visible on show once loaded. BaseAd.load calls
 * addViewToActivity once on the UI thread, and subclasses put the platform's view into the
 * container through setAdView.
 */
package com.zalvaza.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.sdk.platform.AdType;

public abstract class BannerAd extends BaseAd<ZUBannerAdListener> {
    public FrameLayout bannerView;
    public FrameLayout.LayoutParams bannerParams;

    public BannerAd(Activity activity, ZUAdSlot adSlot, ZUBannerAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    @Override
    public void addViewToActivity() {
        bannerView = new FrameLayout(activity);
        // Height is WRAP_CONTENT, so the banner takes the height of the view later put in by
        // setAdView.
        bannerParams = new FrameLayout.LayoutParams(adSlot.width, ViewGroup.LayoutParams.WRAP_CONTENT);

        activity.addContentView(bannerView, bannerParams);

        // The margins are set after addContentView on the same params object, and setLayoutParams
        // then applies them to the view.
        bannerParams.leftMargin = adSlot.left;
        bannerParams.topMargin = adSlot.top;
        bannerView.setLayoutParams(bannerParams);
        bannerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void doShow() {

    }

    @Override
    public void show() {
        super.show();
        // BaseAd.show does not clear isLoaded, so a loaded banner always becomes visible here; it
        // stays hidden if the container was never created.
        if(isLoaded && bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void onClosed() {
    }

    /**
     * Replaces any earlier child, and does nothing before addViewToActivity has created the
     * container.
     */
    public void setAdView(View adView) {
        if(bannerView != null) {
            bannerView.removeAllViews();
        }
        if(bannerView != null) {
            bannerView.addView(adView);
        }
    }
}
