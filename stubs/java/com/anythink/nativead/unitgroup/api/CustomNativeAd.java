// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): a native ad's content.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.nativead.unitgroup.a;

public class CustomNativeAd implements a {
    private final View mediaView;
    private final boolean nativeExpress;

    public CustomNativeAd(View mediaView, boolean nativeExpress) {
        this.mediaView = mediaView;
        this.nativeExpress = nativeExpress;
    }

    public View getAdMediaView() {
        return mediaView;
    }

    /** An express ad is one rendered view (its media view) rather than parts the app lays out. */
    public boolean isNativeExpress() {
        return nativeExpress;
    }
}
