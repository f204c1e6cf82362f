// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): video playback options.
package com.bytedance.msdk.api;

/**
 * The placeholder ads play no video, so the options are taken and dropped.
 */
public class TTVideoOption {

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            return this;
        }

        public Builder setGDTExtraOption(GDTExtraOption option) {
            return this;
        }

        public Builder setBaiduExtraOption(BaiduExtraOptions options) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
