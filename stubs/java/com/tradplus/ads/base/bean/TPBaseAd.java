// Stand-in for the TradPlus ad SDK (an outside ad service that can't be had here): a loaded ad.
package com.tradplus.ads.base.bean;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * showAd renders the ad into the container through the app's layout: a placeholder of the
 * container's width and a 16:9 feed height (180dp; nothing asks a size) inside the layout's root.
 * onShown runs once, when the placeholder is first seen on screen.
 */
public class TPBaseAd {
    private boolean shownReported;

    public void showAd(ViewGroup container, int layoutId, String sceneId) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        View placeholder = new View(container.getContext()) {
            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                reportShownIfSeen(this);
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                reportShownIfSeen(this);
            }
        };
        placeholder.setBackgroundColor(Color.DKGRAY);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180,
                container.getResources().getDisplayMetrics());
        root.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        container.addView(root);
        reportShownIfSeen(placeholder);
    }

    private void reportShownIfSeen(View view) {
        if (shownReported || !view.isShown()) {
            return;
        }
        shownReported = true;
        onShown();
    }

    /** What the ad does once it is on screen; the loaders that hand out ads report their impression here. */
    protected void onShown() {
    }
}
