// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): the banner view.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

/**
 * A load fills the view with a placeholder of the view's own layout size; the banner shows itself,
 * and reports the show once per loaded ad, when it is first seen on screen.
 */
public class ATBannerView extends FrameLayout {
    public ATBannerListener listener;
    private boolean showPending;

    public ATBannerView(Context context) {
        super(context);
    }

    /**
     * The placement id is dropped in this stub, while the AnyThink banner loads ads for the
     * placement it is given.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * A load here never fails, unlike AnyThink, which can answer onBannerFailed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = getLayoutParams();
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(Color.LTGRAY);
                removeAllViews();
                addView(placeholder, new FrameLayout.LayoutParams(
                        params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT,
                        params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));
                showPending = true;
                listener.onBannerLoaded();
                reportShowIfSeen();
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        reportShowIfSeen();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShowIfSeen();
    }

    private void reportShowIfSeen() {
        if (!showPending || !isShown()) {
            return;
        }
        showPending = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBannerShow(new ATAdInfo());
            }
        });
    }
}
