/*
 * Static analytics facade that, once initSdk has stored an app id and channel, turns each event
 * call into a log line. Every public method is synchronized on the class, so the timing maps and
 * the initialized flag are only touched under that lock. Timed events and pages pair a begin call
 * with an end call by id: begin stores the current time, and end removes it and logs the
 * difference.
 */
package com.zalvaza.sas.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.zalvaza.sdk.config.SdkConfig;
import com.zalvaza.sdk.log.SdkLogBase;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Static analytics facade. Each event writes one line to its log (tag "ZS_SAS"); before initSdk
 * has run with an app id, events are not recorded and "SDK init error" is logged instead.
 */
public class ZTSdk {

    public static final SdkLogBase log = new SdkLogBase("ZS_SAS");

    /**
     * Set only by a successful initSdk and never cleared, so a later initSdk with an empty id
     * keeps the earlier id and channel.
     */
    public static boolean initialized = false;
    public static String appId;
    public static String channel;

    /**
     * Start times in ms of the events begun and the pages started, by id, until their end.
     */
    public static final HashMap<String, Long> eventBegins = new HashMap<>();
    public static final HashMap<String, Long> pageStarts = new HashMap<>();

    /**
     * An empty app id in the config falls back to SdkConfig.tdAppId, the td_app_id of the remote
     * config. With neither, the SDK stays uninitialized.
     */
    public static synchronized void initSdk(Context context, ZTConfig config) {
        // Applied before the id checks, so even a failing init changes the log's debug switch.
        log.debug = config.isDebug();
        String id = config.getAppId();
        if (TextUtils.isEmpty(id)) {
            // This fallback only helps when the remote config has already arrived; otherwise the
            // id is still "" and init fails.
            id = SdkConfig.tdAppId;
        }
        if (TextUtils.isEmpty(id)) {
            log.error("ZTSdk appId is empty");
            return;
        }
        appId = id;
        channel = config.getChannel();
        initialized = true;
        log.info("initSdk appId=%s channel=%s", appId, channel);
    }

    // Before initSdk, events are refused with "SDK init error".
    static boolean ready() {
        // ready is not synchronized itself, but every caller is, so initialized is read under the
        // class lock.
        if (!initialized) {
            log.error("SDK init error");
        }
        return initialized;
    }

    public static synchronized void loginEvent(String userId) {
        if (!ready()) return;
        log.info("loginEvent userId=%s", userId);
    }

    public static synchronized void registerEvent(String userId) {
        if (!ready()) return;
        log.info("registerEvent userId=%s", userId);
    }

    /**
     * params is logged through %s, so a null map prints as null.
     */
    public static synchronized void onEvent(Context context, String eventId, Map<String, Object> params) {
        if (!ready()) return;
        log.info("onEvent id=%s params=%s", eventId, params);
    }

    public static synchronized void onEventBegin(Context context, String eventId, Map<String, Object> params) {
        if (!ready()) return;
        // A second begin for the same id overwrites the stored time, so the duration counts from
        // the latest begin.
        eventBegins.put(eventId, System.currentTimeMillis());
        log.info("onEventBegin id=%s params=%s", eventId, params);
    }

    /**
     * The duration is the time since the matching onEventBegin, 0 when the event was not begun.
     */
    public static synchronized void onEventEnd(Context context, String eventId, Map<String, Object> params) {
        if (!ready()) return;
        // remove rather than get, so each begin is matched by at most one end; a repeated end logs
        // duration 0.
        Long begin = eventBegins.remove(eventId);
        // Example: a begin at 1000 ms and an end at 1750 ms give duration 750.
        long duration = begin == null ? 0 : System.currentTimeMillis() - begin;
        log.info("onEventEnd id=%s duration=%d params=%s", eventId, duration, params);
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        if (!ready()) return;
        // A repeated start for the same page overwrites the earlier time.
        pageStarts.put(pageName, System.currentTimeMillis());
        log.info("onPageStart page=%s", pageName);
    }

    /**
     * The page time is the time since the matching onPageStart, 0 when the page was not started.
     */
    public static synchronized void onPageEnd(Context context, String pageName) {
        if (!ready()) return;
        // Removing the entry means a second onPageEnd without a new start logs 0.
        Long start = pageStarts.remove(pageName);
        long duration = start == null ? 0 : System.currentTimeMillis() - start;
        log.info("onPageEnd page=%s duration=%d", pageName, duration);
    }

    public static synchronized void payEvent(String goods, String reason, String paymentType, int consumeType) {
        if (!ready()) return;
        log.info("payEvent goods=%s reason=%s paymentType=%s consumeType=%d", goods, reason, paymentType, consumeType);
    }

    public static synchronized void reportCustomProperty(Context context, JSONObject properties) {
        if (!ready()) return;
        log.info("reportCustomProperty %s", properties);
    }
}
