// Stand-in for the GDT ad SDK, an outside ad service that can't be had here: video options.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
