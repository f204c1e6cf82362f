// Stand-in for the ByteDance AppLog SDK, an outside analytics service that can't be had here: its init settings.
package com.zalvaza.sdk.applog;

public class AppLogConfig {
    public final String appId;
    public final String channel;
    public String serverUrl;
    public AppLogListener listener;
    public boolean logEnabled;
    public boolean autoTrack;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
