/*
 * Process-wide static holder for values taken from the remote config.
 */
package com.zalvaza.sdk.config;

public class SdkConfig {
    /**
     * The td_app_id of the remote config's app_info param; empty until the config arrives.
     */
    public static String tdAppId = "";


}
