/*
 * Shared logger tagged ZS_DMP, created on first getInstance call; EventManager sets its debug and
 * verbose switches during init.
 */
package com.zalvaza.sdk.dmp;

import com.zalvaza.sdk.log.SdkLogBase;

public class DmpLogger extends SdkLogBase {

    public static DmpLogger instance;

    public DmpLogger() {
        super("ZS_DMP");
    }

    public static DmpLogger getInstance() {
        if (instance == null) 
            instance = new DmpLogger();
        return instance;
    }

}
