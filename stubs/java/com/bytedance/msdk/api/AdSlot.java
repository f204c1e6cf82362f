// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): an ad request.
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    public TTVideoOption videoOption;
    public int adStyleType;
    public int bannerSize;
    public int imageAdWidth;   // px
    public int imageAdHeight;  // px
    public int adCount;
    public String rewardName;
    public int rewardAmount;
    public String userId;
    public String mediaExtra;
    public Map<String, Object> customData;
    public int orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setTTVideoOption(TTVideoOption option) {
            slot.videoOption = option;
            return this;
        }

        public Builder setAdStyleType(int type) {
            slot.adStyleType = type;
            return this;
        }

        public Builder setBannerSize(int size) {
            slot.bannerSize = size;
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
            slot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String extra) {
            slot.mediaExtra = extra;
            return this;
        }

        public Builder setCustomData(Map<String, Object> data) {
            slot.customData = data;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
