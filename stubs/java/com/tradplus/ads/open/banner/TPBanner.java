// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): the banner view.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * A load fills the view with a placeholder of the banner's width and the standard banner height
 * (50dp; nothing asks a size); the banner shows itself, and reports the impression once per
 * loaded ad, when it is first seen on screen.
 */
public class TPBanner extends FrameLayout {
    public BannerAdListener listener;
    private boolean impressionPending;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit id is ignored and every load succeeds, so onAdLoadFailed never comes; the SDK
     * asks for an ad for that unit and can report a failed load there.
     */
    public void loadAd(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(Color.DKGRAY);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                        getResources().getDisplayMetrics());
                removeAllViews();
                addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                impressionPending = true;
                listener.onAdLoaded(new TPAdInfo());
                reportImpressionIfSeen();
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        reportImpressionIfSeen();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpressionIfSeen();
    }

    private void reportImpressionIfSeen() {
        if (!impressionPending || !isShown()) {
            return;
        }
        impressionPending = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdImpression(new TPAdInfo());
            }
        });
    }
}
