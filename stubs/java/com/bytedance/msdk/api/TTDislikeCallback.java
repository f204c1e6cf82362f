// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): the dislike dialog's callback.
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
