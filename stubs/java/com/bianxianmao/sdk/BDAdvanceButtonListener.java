// Stand-in for the BXM (bianxianmao) ad SDK, an outside ad service that can't be had here: button ad callbacks.
package com.bianxianmao.sdk;

public interface BDAdvanceButtonListener {
    void onAdShow();

    void onAdClicked();
}
