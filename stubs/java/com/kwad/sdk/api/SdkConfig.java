// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: its init settings.
package com.kwad.sdk.api;

public class SdkConfig {
    public static class Builder {
        public final SdkConfig config = new SdkConfig();

        /**
         * Every setting is dropped here; the Kuaishou SDK keeps them for init.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
