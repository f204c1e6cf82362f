// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): a splash ad.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

/**
 * A load readies one ad at once, well inside the fetch timeout. A show puts a placeholder of the
 * size asked in the local extra ("key_width", "key_height") into the container and plays it
 * through at once: show, then dismiss.
 */
public class ATSplashAd {
    public ATSplashAdListener listener;
    public Map<String, Object> localExtra;
    private boolean ready;

    /** defaultRequest: a fallback request the caller may give; the stand-in never needs one. */
    public ATSplashAd(Context context, String placementId, Object defaultRequest, ATSplashAdListener listener,
            int fetchTimeout) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(size("key_width"), size("key_height")));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ATAdInfo adInfo = new ATAdInfo();
                listener.onAdShow(adInfo);
                listener.onAdDismiss(adInfo);
            }
        });
    }

    private int size(String key) {
        Object value = localExtra != null ? localExtra.get(key) : null;
        return value instanceof Integer ? (Integer) value : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
