// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: playback settings.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            // Dropped here; the Kuaishou SDK plays landscape when true.
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
