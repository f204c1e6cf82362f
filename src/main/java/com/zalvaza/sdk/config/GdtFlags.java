/*
 * Process-wide static flags recording whether GDT started or failed to start.
 */
package com.zalvaza.sdk.config;

public class GdtFlags {
    /**
     * 广点通 初始化结果
     */
    public static boolean gdtInitialized = false;
    public static boolean gdtInitError = false;
}
