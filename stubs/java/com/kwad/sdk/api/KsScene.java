// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: an ad request.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public static class Builder {
        public final KsScene scene = new KsScene();

        /**
         * The position id is dropped, so every scene here is alike; in the Kuaishou SDK it names
         * the ad slot to request.
         */
        public Builder(long posId) {
        }

        public Builder screenOrientation(int screenOrientation) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
