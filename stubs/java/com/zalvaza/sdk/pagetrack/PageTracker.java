// Stand-in for the ByteDance AppLog SDK's page tracking, part of an outside analytics service that can't be had here: the page records.
package com.zalvaza.sdk.pagetrack;

import java.util.HashSet;

public class PageTracker {

    /**
     * One page visit: name, start time (ms), state, and its duration once it ends.
     */
    public static class Page {
        public final String name;
        public final long time;
        public int state;
        public long duration;

        public Page(String name, String title, long time, String source) {
            this.name = name;
            this.time = time;
        }
    }

    /**
     * The page on screen, or null.
     */
    public static Page current;

    /**
     * The source recorded with pages the host opens on its own.
     */
    public static String defaultSource = "";

    /**
     * Hashes of activities whose next page counts as a fresh start (state 0).
     */
    public static final HashSet<Integer> pendingHashes = new HashSet<>();

    /**
     * Page tracking on (AppLogAgent.init sets it from the config's autoTrack).
     */
    public static boolean enabled;

    public PageUploader uploader;

    public static Page create(String name, String title, long time, String source) {
        return new Page(name, title, time, source);
    }
}
