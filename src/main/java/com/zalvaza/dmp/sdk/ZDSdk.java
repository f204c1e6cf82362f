/*
 * Static facade for the analytics SDK. The event methods forward straight to the EventManager
 * singleton, while the lifecycle and retention methods also check shared static flags. Nothing
 * past the initialized check runs until EventManager reports it is initialized. TurboAgent and the
 * page tracker are each driven only when their own initialized flag is set, and an error is logged
 * instead when their init-error flag is set.
 */
package com.zalvaza.dmp.sdk;

import android.app.Activity;
import android.content.Context;

import com.kwai.monitor.log.TurboAgent;
import com.zalvaza.sdk.config.AppLogFlags;
import com.zalvaza.sdk.config.TurboFlags;
import com.zalvaza.sdk.dmp.DmpLogger;
import com.zalvaza.sdk.event.EventManager;
import com.zalvaza.sdk.pagetrack.PageMonitor;
import com.zalvaza.sdk.pagetrack.PageTracker;
import com.zalvaza.sdk.pagetrack.PageUploader;

import org.json.JSONException;
import org.json.JSONObject;

public class ZDSdk {

    public static void initSdk(Context context, ZDConfig config) {
        EventManager.getInstance().init(context, config);
    }

    public static void customEvent(String eventName, JSONObject eventParams) {
        EventManager.getInstance().customEvent(eventName, eventParams);
    }

    public static void registerEvent(String method, String userId, boolean isSuccess) {
        EventManager.getInstance().registerEvent(method, userId, isSuccess);
    }

    public static void loginEvent(String method, String userId, boolean isSuccess) {
        EventManager.getInstance().loginEvent(method, userId, isSuccess);
    }

    public static void payEvent(String goodsId, String goodsName, String category, int amount, String currencyType, String payChannel, boolean isSuccess, int level) {
        // The shorter overload reports the payment with useSandBox false.
        payEvent(goodsId, goodsName, category, amount, currencyType, payChannel, isSuccess, level, false);
    }

    public static void payEvent(String goodsId, String goodsName, String category, int amount, String currencyType, String payChannel, boolean isSuccess, int level, boolean useSandBox) {
        EventManager.getInstance().payEvent(goodsId, goodsName, category, amount, currencyType, payChannel, isSuccess, level, useSandBox);
    }


    /**
     * The two tracking paths are independent, so a failed TurboAgent init does not stop the page
     * tracker from recording the resume.
     */
    public static void onResume(Activity activity) {
        if (EventManager.getInstance().initialized) {
            if (TurboFlags.turboInitialized) {
                TurboAgent.onPageResume(activity);
            } else if (TurboFlags.turboInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (AppLogFlags.appLogInitialized) {
                // For a non-null argument this check is always true, so it only filters out a null
                // activity.
                if (activity instanceof Activity) {
                    String name = activity.getClass().getName();
                    int hashCode = activity.hashCode();

                    if (PageMonitor.instance != null) {
                        PageTracker pageTracker = PageMonitor.instance;
                        // The new page record holds the activity's class name, an empty string,
                        // the current time in milliseconds and the tracker's default source. It
                        // replaces PageTracker.current.
                        PageTracker.current = PageTracker.create(name, "", System.currentTimeMillis(), PageTracker.defaultSource);
                        // State is 0 when the activity's hash code was pending and is removed
                        // here, and 1 otherwise. For example, an activity whose hash was queued
                        // gets 0 on its first resume, and 1 on a later resume unless its hash is
                        // added again.
                        PageTracker.current.state = !PageTracker.pendingHashes.remove(hashCode) ? 1 : 0;
                        PageUploader uploader = pageTracker.uploader;
                        // The upload is flushed only when an uploader exists and tracking is
                        // enabled.
                        if (uploader != null && PageTracker.enabled) {
                            uploader.flush(true);
                        }
                    }
                }
            } else if (AppLogFlags.appLogInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }
        }
    }

    public static void onPause(Activity activity) {
        if (EventManager.getInstance().initialized) {
            if (TurboFlags.turboInitialized) {
                TurboAgent.onPagePause(activity);
            } else if (TurboFlags.turboInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (AppLogFlags.appLogInitialized) {
                if (activity instanceof Activity) {
                    if (PageMonitor.instance != null) {
                        PageMonitor.instance.onActivityPaused(null);
                    }
                }
            } else if (AppLogFlags.appLogInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }
        }
    }

    public static void weekStayEvent() {
        EventManager eventManager = EventManager.getInstance();
        // If the SDK is ready but TurboAgent has neither initialized nor failed, the event is
        // neither sent nor queued.
        if (eventManager.initialized) {
            DmpLogger.getInstance().info("weekStayEvent");
            if (TurboFlags.turboInitialized) {
                TurboAgent.onWeekStay();
            } else if(TurboFlags.turboInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }
        } else {
            DmpLogger.getInstance().info("SDK is init, weekStayEvent after run");
            // Before init, the event is stored in EventManager's pendingEvents as a JSON object
            // with type weekStayEvent, so it is not dropped.
            JSONObject event = new JSONObject();
            try {
                event.put("type", "weekStayEvent");
                eventManager.pendingEvents.add(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Unlike weekStayEvent, the next-day event leaves every check to EventManager.
     */
    public static void nextDayStayEvent() {
        EventManager.getInstance().nextDayStayEvent();
    }

}
