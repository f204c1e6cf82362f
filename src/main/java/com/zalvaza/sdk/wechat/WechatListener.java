package com.zalvaza.sdk.wechat;

/**
 * Marker type of the WeChat callback kept in WechatHolder.wxListener. ZSEntryActivity casts it to
 * the listener of the result it receives.
 */
public interface WechatListener {
}
