// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): the init settings.
package com.bytedance.msdk.api;

public class TTAdConfig {
    TTAdConfig(Builder builder) {
    }

    /**
     * The settings tune features the stand-in has none of
     * (test tools, logs, the Pangle network's title bars, notifications, downloads and views), so
     * they are dropped.
     */
    public static class Builder {
        /**
         * The app id is dropped too, so any id, or none, works here; the real SDK needs one to
         * fetch ads.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder openAdnTest(boolean open) {
            return this;
        }

        public Builder isPanglePaid(boolean paid) {
            return this;
        }

        public Builder openDebugLog(boolean open) {
            return this;
        }

        public Builder usePangleTextureView(boolean use) {
            return this;
        }

        public Builder setPangleTitleBarTheme(int theme) {
            return this;
        }

        public Builder allowPangleShowNotify(boolean allow) {
            return this;
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder setPangleDirectDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder needPangleClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
