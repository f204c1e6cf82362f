/*
 * Common callback contract through which ad loading, display, their failures and clicks are
 * reported.
 */
package com.zalvaza.ad.sdk.base;

/**
 * Callbacks shared by every ad front end and its platform adapters.
 */
public interface BaseZUAdListener {
    void onLoaded();

    void onLoadError(int errCode, String errMsg);

    void onShow();

    void onShowError(int errCode, String errMsg);

    void onAdClick();
}
