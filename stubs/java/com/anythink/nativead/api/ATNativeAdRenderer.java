// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): the app's native ad renderer.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.a;

public interface ATNativeAdRenderer {
    View createView(Context context, int networkType);

    void renderAdView(View view, a ad);
}
