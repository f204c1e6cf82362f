/*
 * Minimal crash reporter built on the JVM's default uncaught-exception handler and the SDK logger.
 * All state is static, and the methods synchronize on the class, so report reads the user id and
 * data as one consistent set. The handler hands every crash on to the one installed before it, so
 * earlier handlers still run after the report is logged.
 */
package com.zalvaza.third.bugly;

import android.content.Context;

import com.zalvaza.sdk.log.SdkLogBase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;

/**
 * Crash reporter. init installs, once, an uncaught-exception handler that logs one report of the
 * crash (ids, version, user id, user data, stack) and then hands the throwable on to the handler
 * that was there before. The user id and data may be set before init.
 */
public class BuglyAgent {

    public static final SdkLogBase log = new SdkLogBase("ZS_BUGLY");

    /**
     * Set before the handler is installed, so a second init, even with other ids, returns at once
     * and keeps the first values.
     */
    public static boolean initialized = false;
    public static String appId;
    public static String channel;
    public static String version;
    public static String packageName;

    public static String userId = "";
    /**
     * Insertion-ordered, so the report lists keys in the order they were first put; putting an
     * existing key such as activity_state replaces its value but keeps its place.
     */
    public static final LinkedHashMap<String, String> userData = new LinkedHashMap<>();

    public static synchronized void init(Context context, String appId, String channel, String version, boolean debug) {
        if (initialized) {
            return;
        }
        initialized = true;
        BuglyAgent.appId = appId;
        BuglyAgent.channel = channel;
        BuglyAgent.version = version;
        BuglyAgent.packageName = context.getPackageName();
        log.debug = debug;

        // Read before the replacement so the new handler can chain to it; when none was set, the
        // crash is only logged.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // error logs whatever the debug flag, so the report reaches the log in every
                // build.
                log.error("%s", report(thread, throwable));
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
        log.info("init appId=%s channel=%s version=%s", appId, channel, version);
    }

    public static synchronized String report(Thread thread, Throwable throwable) {
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        return "crash report\n"
                + "appId=" + appId + " channel=" + channel + " package=" + packageName + "\n"
                + "version=" + version + "\n"
                + "userId=" + userId + "\n"
                + "userData=" + userData + "\n"
                + "thread=" + thread.getName() + "\n"
                + stack;
    }

    public static synchronized void setUserId(String userId) {
        BuglyAgent.userId = userId;
        log.info("setUserId %s", userId);
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
        log.info("putUserData %s=%s", key, value);
    }
}
