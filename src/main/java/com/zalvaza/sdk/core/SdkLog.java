/*
 * Provides one shared logger built on SdkLogBase with the tag ZS_SDK; the synchronized getInstance
 * creates it on its first call and returns that same object afterwards.
 */
package com.zalvaza.sdk.core;

import com.zalvaza.sdk.log.SdkLogBase;

// 日志
public class SdkLog extends SdkLogBase {


    public static SdkLog instance;

    public SdkLog() {
        super("ZS_SDK");
    }

    // 获取该单例
    public static synchronized SdkLog getInstance() {
        if (instance == null) {
            instance = new SdkLog();
        }
        return instance;
    }
}
