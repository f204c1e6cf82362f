// Stand-in for the ByteDance AppLog SDK's page tracking, part of an outside analytics service that can't be had here: ends pages when the host pauses.
package com.zalvaza.sdk.pagetrack;

import android.app.Activity;
import android.util.Log;

public class PageMonitor extends PageTracker {

    /**
     * Made by AppLogAgent.init.
     */
    public static PageMonitor instance;

    /**
     * Ends the current page: its duration is set and it is queued on the uploader for the next
     * flush.
     */
    public void onActivityPaused(Activity activity) {
        Page page = PageTracker.current;
        if (page == null) {
            Log.i(PageUploader.TAG, "onActivityPaused " + activity + " no page");
            return;
        }
        PageTracker.current = null;
        page.duration = System.currentTimeMillis() - page.time;
        if (uploader != null) {
            uploader.pages.add(page);
        }
        Log.i(PageUploader.TAG, "onActivityPaused " + activity + " page=" + page.name + " duration=" + page.duration);
    }
}
