// Stand-in for the AnyThink ad SDK (an outside ad service that can't be had here): the native ad loader.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Map;

/**
 * A request readies one native ad whose media view has the size asked in the local extra
 * ("key_width", "key_height"); getNativeAd hands it out once.
 */
public class ATNative {
    public Context context;
    public ATNativeNetworkListener listener;
    public Map<String, Object> localExtra;
    private NativeAd loadedAd;

    /**
     * The placement id is dropped in this stub, while AnyThink loads native ads for that
     * placement.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadedAd = new NativeAd(context, size("key_width"), size("key_height"));
                listener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad not yet handed out, or null. */
    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }

    private int size(String key) {
        Object value = localExtra != null ? localExtra.get(key) : null;
        return value instanceof Integer ? (Integer) value : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
