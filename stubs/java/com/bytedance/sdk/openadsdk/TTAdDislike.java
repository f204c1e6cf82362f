// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): the dislike dialog's types.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
