// Stand-in for the ByteDance AppLog SDK's page tracking, part of an outside analytics service that can't be had here: logs the ended pages instead of sending them.
package com.zalvaza.sdk.pagetrack;

import android.util.Log;

import java.util.ArrayList;

public class PageUploader {
    public static final String TAG = "AppLogPage";

    /**
     * Ended pages not flushed yet.
     */
    public final ArrayList<PageTracker.Page> pages = new ArrayList<>();

    public PageUploader(String serverUrl) {
    }

    /**
     * Writes the queued pages (name, state, duration) to the log and empties the queue.
     */
    public void flush(boolean immediately) {
        StringBuilder line = new StringBuilder("flush immediately=").append(immediately).append(" pages=[");
        for (int i = 0; i < pages.size(); i++) {
            PageTracker.Page page = pages.get(i);
            if (i > 0) {
                line.append(", ");
            }
            line.append(page.name).append(" state=").append(page.state).append(" duration=").append(page.duration);
        }
        line.append("]");
        pages.clear();
        Log.i(TAG, line.toString());
    }
}
