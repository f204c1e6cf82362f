// Stand-in for the ByteDance AppLog SDK, an outside analytics service that can't be had here: the listener type handed to its config.
package com.zalvaza.sdk.applog;

public interface AppLogListener {
}
