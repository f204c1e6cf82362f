// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: its init settings.
package com.kwad.sdk.api;

public class SdkConfig {
    public String appId;
    public String appName;
    public boolean showNotification;
    public boolean debug;

    public static class Builder {
        public final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            config.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
