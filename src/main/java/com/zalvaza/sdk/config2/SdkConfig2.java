package com.zalvaza.sdk.config2;

public class SdkConfig2 {
    /**
     * Process-wide static string, empty until some code assigns it.
     */
    public static String value = "";


}
