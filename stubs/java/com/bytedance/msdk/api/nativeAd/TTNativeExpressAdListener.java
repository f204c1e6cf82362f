// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a rendered native ad's events.
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

public interface TTNativeExpressAdListener {
    void onAdShow();

    void onRenderSuccess(View view, float width, float height);
}
