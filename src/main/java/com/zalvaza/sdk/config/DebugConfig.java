/*
 * Carries a debug switch into AppLog as its listener, fixed at construction.
 */
package com.zalvaza.sdk.config;

import com.zalvaza.sdk.applog.AppLogListener;

public final class DebugConfig implements AppLogListener {

    public final boolean debug;

    public DebugConfig(boolean debug) {
        this.debug = debug;
    }

}
