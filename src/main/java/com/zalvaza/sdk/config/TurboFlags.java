/*
 * Process-wide static flags recording whether Turbo started or failed to start.
 */
package com.zalvaza.sdk.config;

public class TurboFlags {


    /**
     * Turbo 初始化结果
     */
    public static boolean turboInitialized = false;
    public static boolean turboInitError = false;
}
