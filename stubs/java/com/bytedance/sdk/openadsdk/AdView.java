// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): the placeholder an ad shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain view with a solid colour, of the asked size. The first time it is on screen (attached
 * and visible up to the window) it posts its impression callback on the main looper, once.
 */
class AdView extends View {
    /** What a tap on the placeholder opens: a landing page (4 would be an app download). */
    static final int INTERACTION_TYPE = 3;

    private final Runnable onImpression;
    private boolean seen;

    AdView(Context context, int widthPx, int heightPx, Runnable onImpression) {
        super(context);
        this.onImpression = onImpression;
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
    }

    static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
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
