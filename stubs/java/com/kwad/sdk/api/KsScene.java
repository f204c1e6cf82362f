// Stand-in for the Kuaishou ad SDK, an outside ad service that can't be had here: an ad request.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public long posId;
    public int screenOrientation;
    public Map<String, String> rewardCallbackExtraData;

    public static class Builder {
        public final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder screenOrientation(int screenOrientation) {
            scene.screenOrientation = screenOrientation;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            scene.rewardCallbackExtraData = data;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
