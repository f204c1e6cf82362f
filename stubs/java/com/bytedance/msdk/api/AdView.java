// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): the placeholder an ad shows.
package com.bytedance.msdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain view with a solid colour, of the asked size. The first time it is on screen (attached
 * and visible up to the window) it posts its impression callback, if it has one, on the main
 * looper, once.
 */
public class AdView extends View {
    private final Runnable onImpression;
    private boolean seen;

    public AdView(Context context, int widthPx, int heightPx, Runnable onImpression) {
        super(context);
        this.onImpression = onImpression;
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkImpression();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        checkImpression();
    }

    private void checkImpression() {
        if (!seen && onImpression != null && isShown()) {
            seen = true;
            new Handler(Looper.getMainLooper()).post(onImpression);
        }
    }
}
