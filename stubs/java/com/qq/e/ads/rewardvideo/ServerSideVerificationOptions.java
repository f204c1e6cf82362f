// Stand-in for the GDT ad SDK, an outside ad service that can't be had here: reward verification options.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public String userId;

    public static class Builder {
        public String userId;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            ServerSideVerificationOptions options = new ServerSideVerificationOptions();
            options.userId = userId;
            return options;
        }
    }
}
