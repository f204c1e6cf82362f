// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): an ad request.
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    public int imageAdWidth;   // px
    public int imageAdHeight;  // px
    public int adCount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * This and the other setters that return without storing drop their argument in this stub;
         * GroMore's builder keeps each value on the slot.
         */
        public Builder setTTVideoOption(TTVideoOption option) {
            return this;
        }

        public Builder setAdStyleType(int type) {
            return this;
        }

        public Builder setBannerSize(int size) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageAdWidth = width;
            slot.imageAdHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setCustomData(Map<String, Object> data) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
