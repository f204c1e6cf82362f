// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): video options for the Baidu network behind it.
package com.bytedance.msdk.api;

/**
 * There is no Baidu network behind the stand-in, so the options are taken and dropped.
 */
public class BaiduExtraOptions {

    public static class Builder {
        public Builder setGDTExtraOption(int option) {
            return this;
        }

        public Builder setCacheVideoOnlyWifi(boolean onlyWifi) {
            return this;
        }

        public BaiduExtraOptions build() {
            return new BaiduExtraOptions();
        }
    }
}
