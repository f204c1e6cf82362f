/*
 * A single compile-time constant; as a static final String it is inlined into every class that
 * reads it.
 */
package com.zalvaza.sdk.server;

public class ServerConfig {

    // The AppLog endpoint that attribution events are sent to.
    public static final String SERVER_URL = "https://applog.example";
}
