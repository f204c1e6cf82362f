/*
 * Tag-based logger that each component creates with its own tag and then configures through the
 * public debug, testMode and verbose fields. debug, info and error first run the message through
 * String.format with the device locale. Every method except trace then passes the text through
 * line, which puts the caller's frame in front when verbose is set. trace logs only that frame.
 */
package com.zalvaza.sdk.log;

import android.util.Log;

import java.util.Locale;

/**
 * Logger base: lines go to android.util.Log under the tag while debug or testMode is on; errors
 * always. With verbose on, each line starts with the caller's class, method and line.
 */
public class SdkLogBase {

    public String tag;
    public boolean debug;
    public boolean testMode;
    public boolean verbose;

    public SdkLogBase(String tag) {
        this.tag = tag;
    }

    /**
     * The first stack frame outside this class, e.g. "com.zalvaza.ad.sdk.base.BaseZUAd.onLoaded(BaseZUAd.java:60)".
     */
    public static String getTraceInfo() {
        // The stack starts inside getTraceInfo, so frames of getTraceInfo, line and the logging
        // method are all passed over by the class check. Only frames whose class name equals
        // SdkLogBase exactly are skipped, so a subclass's own frames count as the caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (!SdkLogBase.class.getName().equals(element.getClassName())) {
                return element.getClassName() + "." + element.getMethodName()
                        + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
            }
        }
        return "";
    }

    private String line(String message) {
        if (verbose) {
            return getTraceInfo() + "\n" + message;
        }
        return message;
    }

    public void log(String message) {
        if (debug || testMode) {
            // log does no formatting, so a '%' in the message is printed as is, unlike debug and
            // info.
            Log.d(tag, line(message));
        }
    }

    public void debug(String format, Object... args) {
        if (debug || testMode) {
            Log.d(tag, line(String.format(Locale.getDefault(), format, args)));
        }
    }

    public void info(String format, Object... args) {
        if (debug || testMode) {
            Log.i(tag, line(String.format(Locale.getDefault(), format, args)));
        }
    }

    public void error(String format, Object... args) {
        Log.e(tag, line(String.format(Locale.getDefault(), format, args)));
    }

    // Logs where it was called from.
    public void trace() {
        if (debug || testMode) {
            Log.d(tag, getTraceInfo());
        }
    }
}
