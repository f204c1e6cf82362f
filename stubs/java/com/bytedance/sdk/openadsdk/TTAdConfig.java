// Stand-in for the Pangle ad SDK (an outside ad service that can't be had here): the init settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    TTAdConfig(Builder builder) {
    }

    /**
     * The settings tune features the stand-in has none of
     * (title bars, notifications, downloads, texture views, logs, processes), so they are dropped.
     */
    public static class Builder {
        /**
         * The app id is dropped too, so any id works here; the real SDK needs it to fetch ads.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
