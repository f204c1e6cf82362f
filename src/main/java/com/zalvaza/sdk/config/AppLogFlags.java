/*
 * Process-wide static flags recording whether AppLog started or failed to start.
 */
package com.zalvaza.sdk.config;

public class AppLogFlags {

    /**
     * 头条 初始化结果
     */
    public static boolean appLogInitialized = false;
    public static boolean appLogInitError = false;

}
