/*
 * Lazily creates one shared logger, under lock, that passes the tag "ZS_AD" to the base logger's
 * constructor.
 */
package com.zalvaza.sdk.ad;

import com.zalvaza.sdk.log.SdkLogBase;

public class AdLog extends SdkLogBase {

    public static AdLog instance;

    public AdLog() {
        super("ZS_AD");
    }

    public static synchronized AdLog getInstance() {
        if (null == instance) {
            instance = new AdLog();
        }
        return instance;
    }
}
