// Stand-in for the BXM (bianxianmao) ad SDK, an outside ad service that can't be had here: a button ad placed in the given container.
package com.bianxianmao.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BDAdvanceButtonAd {
    public final Activity activity;
    public final ViewGroup container;
    public BDAdvanceButtonListener listener;
    public View buttonView;
    public boolean shown;

    public BDAdvanceButtonAd(Activity activity, ViewGroup container, String adId) {
        this.activity = activity;
        this.container = container;
    }

    public void setBdAdvanceButtonListener(BDAdvanceButtonListener listener) {
        this.listener = listener;
    }

    /**
     * On the main looper, puts a plain placeholder button (square, as wide as the container)
     * into the container. Its first showing on screen is reported by onAdShow, a tap by
     * onAdClicked.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown = false;
                buttonView = new View(activity) {
                    @Override
                    protected void onVisibilityChanged(View changedView, int visibility) {
                        super.onVisibilityChanged(changedView, visibility);
                        if (!shown && isShown()) {
                            shown = true;
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }
                    }
                };
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                });
                int size = container.getLayoutParams() != null ? container.getLayoutParams().width
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                container.removeAllViews();
                container.addView(buttonView, new FrameLayout.LayoutParams(size, size));
            }
        });
    }
}
