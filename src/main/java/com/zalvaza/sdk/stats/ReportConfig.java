/*
 * Process-wide mutable settings. Until a config reply overwrites them, they hold channel 0, config
 * 0 and empty ids. The test harness puts the two ints back to 0 after each test.
 */
package com.zalvaza.sdk.stats;

/**
 * Attribution settings from the config reply (app_info.param and app_config).
 */
public class ReportConfig {

    // 0 = all platforms, 1 = AppLog, 2 = Turbo, 3 = GDT
    public static int reportChannel;
    // 0 = ZDSdk is started
    public static int reportConfig;

    public static String oceanEngineId = "";
    public static String turboAppId = "";
    public static String turboAppName = "";
    public static String gdtActionSetId = "";
    public static String gdtSecretKey = "";
}
