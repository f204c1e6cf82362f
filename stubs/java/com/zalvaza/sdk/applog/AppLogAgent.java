// Stand-in for the ByteDance AppLog SDK, an outside analytics service that can't be had here: each call writes one log line.
package com.zalvaza.sdk.applog;

import android.content.Context;
import android.util.Log;

import com.zalvaza.sdk.pagetrack.PageMonitor;
import com.zalvaza.sdk.pagetrack.PageTracker;
import com.zalvaza.sdk.pagetrack.PageUploader;

import org.json.JSONObject;

public class AppLogAgent {
    public static final String TAG = "AppLog";

    /**
     * Logs the settings and starts page tracking: PageMonitor.instance with its uploader, on
     * while the config's autoTrack is.
     */
    public static void init(Context context, AppLogConfig config) {
        PageMonitor monitor = new PageMonitor();
        monitor.uploader = new PageUploader(config.serverUrl);
        PageTracker.enabled = config.autoTrack;
        PageMonitor.instance = monitor;
        Log.i(TAG, "init appId=" + config.appId + " channel=" + config.channel + " serverUrl=" + config.serverUrl
                + " autoTrack=" + config.autoTrack);
    }

    public static void onEvent(String event, JSONObject params) {
        Log.i(TAG, "onEvent " + event + " " + params);
    }
}
