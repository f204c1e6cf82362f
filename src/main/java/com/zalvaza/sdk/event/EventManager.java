/*
 * Routes app events (register, login, payment, next-day stay, custom) to up to three analytics
 * SDKs, AppLog, Turbo and GDT, chosen by ReportConfig.reportChannel. Calls made before init are
 * turned into JSON objects and kept in pendingEvents. Init starts the chosen SDKs and records each
 * outcome in the static AppLogFlags, TurboFlags and GdtFlags. It then sets initialized and replays
 * the queue through the same public methods. After that, each event method forwards only to SDKs
 * whose initialized flag is set, and logs an error for those whose error flag is set.
 */
package com.zalvaza.sdk.event;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.zalvaza.dmp.sdk.ZDConfig;
import com.zalvaza.dmp.sdk.ZDSdk;
import com.zalvaza.sdk.stats.ReportConfig;
import com.zalvaza.sdk.config.AppLogFlags;
import com.zalvaza.sdk.config.DebugConfig;
import com.zalvaza.sdk.config.GdtFlags;
import com.zalvaza.sdk.config.OaidProvider;
import com.zalvaza.sdk.config.TurboFlags;
import com.zalvaza.sdk.dmp.DmpLogger;
import com.zalvaza.sdk.applog.AppLogAgent;
import com.zalvaza.sdk.applog.AppLogConfig;
import com.zalvaza.sdk.applog.ErrorLog;
import com.zalvaza.sdk.server.ServerConfig;
import com.zalvaza.sdk.net.NetUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EventManager {

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    public static EventManager instance;

    public static EventManager getInstance() {
        if (instance == null) instance = new EventManager();
        return instance;
    }

    /**
     * Holds calls made before init, one JSON object per call: a "type" key names the method and
     * the arguments sit under fixed keys. Init drains this list and clears it.
     */
    public final ArrayList<JSONObject> pendingEvents = new ArrayList<>();
    /**
     * False until init has started the SDKs; every event method checks it first to choose between
     * sending now and queueing.
     */
    public boolean initialized = false;

    /**
     * Starts the SDKs selected by ReportConfig.reportChannel, then replays queued events.
     * Synchronized so two init calls cannot interleave.
     */
    public synchronized void init(Context context, ZDConfig sdkConfig) {
        // The logger's debug switch comes from the caller's config; verbose is forced off on every
        // init.
        DmpLogger logger = DmpLogger.getInstance();
        logger.debug = sdkConfig.isDebug();
        logger.verbose = false;

        // 0 = all platforms, 1 = AppLog, 2 = Turbo, 3 = GDT
        int platform = ReportConfig.reportChannel;
        // A reportChannel outside 0 to 3 skips all three blocks. Initialized is still set below,
        // so later events reach no SDK and log no error, because no flag is set.
        if (platform == 0 || platform == 1) {
            String appId = ReportConfig.oceanEngineId;
            String channel = sdkConfig.getChannel();
            boolean debug = sdkConfig.isDebug();
            // This check makes repeated init calls start AppLog only once; after a success, the
            // appId is not examined again.
            if (!AppLogFlags.appLogInitialized) {
                if (TextUtils.isEmpty(appId)) {
                    // The error flag stays set even if a later init succeeds; event methods test
                    // the initialized flag first, so success takes precedence.
                    AppLogFlags.appLogInitError = true;
                    DmpLogger.getInstance().error("ByteDance AppLog appId is empty");
                } else {
                    DmpLogger.getInstance().info("ByteDance AppLog init");
                    AppLogConfig config = new AppLogConfig(appId, channel);
                    config.serverUrl = ServerConfig.SERVER_URL;
                    config.listener = new DebugConfig(debug);
                    config.logEnabled = true;
                    config.autoTrack = true;
                    AppLogAgent.init(context, config);
                    // The flag is set only after AppLogAgent.init returns. If that call throws,
                    // the flag stays false and a later init tries again.
                    AppLogFlags.appLogInitialized = true;
                }
            }
        }

        if (platform == 0 || platform == 2) {

            String turboAppId = ReportConfig.turboAppId;
            String turboAppName = ReportConfig.turboAppName;
            String channel = sdkConfig.getChannel();
            boolean debug = sdkConfig.isDebug();

            // Both id and name are required. Unlike the AppLog block, this emptiness check runs
            // before the initialized check, so a later init with empty values sets turboInitError
            // even though Turbo already started.
            if (!TextUtils.isEmpty(turboAppId) && !TextUtils.isEmpty(turboAppName)) {
                if (!TurboFlags.turboInitialized) {
                    DmpLogger.getInstance().info("Turbo init");
                    TurboAgent.init(
                            TurboConfig.TurboConfigBuilder.create(context)
                                    .setAppId(turboAppId)
                                    .setAppName(turboAppName)
                                    .setAppChannel(channel)
                                    .setOAIDProxy(new OaidProvider())
                                    .setEnableDebug(debug)
                                    .build());
                    TurboFlags.turboInitialized = true;
                }
            } else {
                TurboFlags.turboInitError = true;
                DmpLogger.getInstance().error("Turbo init Error, Turbo AppId or AppName is empty");
            }

        }

        if (platform == 0 || platform == 3) {

            String actionSetId = ReportConfig.gdtActionSetId;
            String secretKey = ReportConfig.gdtSecretKey;

            // There is no already-initialized check here, so every init that reaches this block
            // with both values set logs another START_APP action.
            if (!TextUtils.isEmpty(actionSetId) && !TextUtils.isEmpty(secretKey)) {
                GDTAction.logAction("START_APP");
                GdtFlags.gdtInitialized = true;
            } else {
                GdtFlags.gdtInitError = true;
                // Event methods only log when this error flag is set. A platform excluded by
                // ReportConfig.reportChannel has neither flag and is skipped silently.
                DmpLogger.getInstance().error("GDTAction appId is empty");
            }

        }

        // This must be set before the replay loop so that replayed calls take the sending branch
        // instead of queueing again. Otherwise each call would append a new entry, and the loop,
        // which rereads size(), would never end.
        initialized = true;

        // Entries replay in the order they were queued.
        for (int i = 0; i < pendingEvents.size(); i++) {

            JSONObject object = pendingEvents.get(i);


            try {
                // The keys read here must match those written by the queueing branches. optString
                // with a null fallback restores a null userId, because putting null removed the
                // key.
                if ("registerEvent".equals(object.getString("type"))) {
                    registerEvent(object.getString("pf"), object.optString("userId", null), object.getBoolean("isSuccess"));
                } else if ("loginEvent".equals(object.getString("type"))) {
                    loginEvent(object.getString("pf"), object.optString("userId", null), object.getBoolean("isSuccess"));
                } else if ("payEvent".equals(object.getString("type"))) {
                    // Replayed payments pass useAppLog false, so payEvent's early return never
                    // drops a queued payment.
                    payEvent(object.getString("contentType"), object.getString("contentName"), object.getString("contentId"), object.getInt("contentNumber"), object.getString("paymentChannel"), object.getString("currency"), object.getBoolean("isSuccess"), object.getInt("currencyAmount"), false);
                } else if ("nextDayStayEvent".equals(object.getString("type"))) {
                    nextDayStayEvent();
                } else if ("weekStayEvent".equals(object.getString("type"))) {
                    // weekStayEvent entries go straight to ZDSdk rather than through a method of
                    // this class.
                    ZDSdk.weekStayEvent();
                } else if ("customEvent".equals(object.getString("type"))) {
                    customEvent(object.getString("eventId"), object.optJSONObject("params"));
                }
            } catch (JSONException e) {
                // A malformed entry is printed and skipped; later entries still replay.
                e.printStackTrace();
            }

        }

        // Runs even when some entries failed, so nothing replays twice on a later init.
        pendingEvents.clear();
    }

    /**
     * Each SDK branch below is independent: an SDK that is not started, or a JSON failure in one
     * branch, does not stop the others.
     */
    public void registerEvent(String method, String userId, boolean isSuccess) {
        if (initialized) {
            DmpLogger.getInstance().info("registerEvent");
            if (AppLogFlags.appLogInitialized) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("method", method);
                    // AppLog receives the event "register" with the method and an is_success value
                    // produced by NetUtils.toFlag.
                    object.put("is_success", NetUtils.toFlag(isSuccess));

                    AppLogAgent.onEvent("register", object);
                } catch (JSONException e) {
                    // The JSONException is logged through ErrorLog, and the Turbo and GDT calls
                    // below still run.
                    ErrorLog.log("U SHALL NOT PASS!", e);
                }

            } else if (AppLogFlags.appLogInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (TurboFlags.turboInitialized) {
                // Turbo receives a registration with no arguments.
                TurboAgent.onRegister();
            } else if (TurboFlags.turboInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (GdtFlags.gdtInitialized) {
                ActionUtils.onRegister(method, isSuccess);
            } else if (GdtFlags.gdtInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

        } else {
            DmpLogger.getInstance().info("SDK is init, registerEvent after run");

            // The keys written here are the ones init reads back on replay.
            JSONObject object = new JSONObject();
            try {
                object.put("type", "registerEvent");
                object.put("pf", method);
                object.put("userId", userId);
                object.put("isSuccess", isSuccess);

                pendingEvents.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same routing as registerEvent, except that AppLog records "log_in" and Turbo gets
     * onAppActive instead of a login call.
     */
    public void loginEvent(String method, String userId, boolean isSuccess) {

        if (initialized) {
            DmpLogger.getInstance().info("loginEvent");
            if (AppLogFlags.appLogInitialized) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("method", method);
                    object.put("is_success", NetUtils.toFlag(isSuccess));
                    AppLogAgent.onEvent("log_in", object);
                } catch (JSONException e) {
                    ErrorLog.log("U SHALL NOT PASS!", e);
                }
            } else if (AppLogFlags.appLogInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (TurboFlags.turboInitialized) {
                TurboAgent.onAppActive();
            } else if (TurboFlags.turboInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (GdtFlags.gdtInitialized) {
                ActionUtils.onLogin(method, isSuccess);
            } else if (GdtFlags.gdtInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }
        } else {
            DmpLogger.getInstance().info("SDK is init, loginEvent after run");

            JSONObject object = new JSONObject();
            try {
                object.put("type", "loginEvent");
                object.put("pf", method);
                object.put("userId", userId);
                object.put("isSuccess", isSuccess);

                pendingEvents.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only Turbo receives a next-day stay; the AppLog and GDT flags are not checked at all.
     */
    public void nextDayStayEvent() {
        if (initialized) {

            DmpLogger.getInstance().info("nextDayStayEvent");

            if (TurboFlags.turboInitialized) {
                TurboAgent.onNextDayStay();
            } else if (TurboFlags.turboInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }
        } else {
            DmpLogger.getInstance().info("SDK is init, nextDayStayEvent after run");

            JSONObject object = new JSONObject();
            try {
                object.put("type", "nextDayStayEvent");

                pendingEvents.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With useAppLog true, the call goes ahead only when reportChannel is 1; otherwise it returns
     * before logging, sending or queueing. For example, reportChannel 0 with useAppLog true does
     * nothing, while useAppLog false sends the purchase to every started SDK.
     */
    public void payEvent(String contentType, String contentName, String contentId, int contentNumber, String paymentChannel, String currency, boolean isSuccess, int currencyAmount, boolean useAppLog) {

        if (useAppLog && ReportConfig.reportChannel != 1) {
            return;
        }

        if (initialized) {
            DmpLogger.getInstance().info("payEvent");
            if (AppLogFlags.appLogInitialized) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("content_type", contentType);
                    object.put("content_name", contentName);
                    object.put("content_id", contentId);
                    object.put("content_num", contentNumber);
                    object.put("payment_channel", paymentChannel);
                    object.put("currency", currency);
                    object.put("is_success", NetUtils.toFlag(isSuccess));
                    object.put("currency_amount", currencyAmount);

                    AppLogAgent.onEvent("purchase", object);
                } catch (JSONException e) {
                    ErrorLog.log("U SHALL NOT PASS!", e);
                }

            } else if (AppLogFlags.appLogInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (TurboFlags.turboInitialized) {
                // Turbo receives only the amount; the other purchase fields go to AppLog and GDT.
                TurboAgent.onPay(currencyAmount);
            } else if (TurboFlags.turboInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }

            if (GdtFlags.gdtInitialized) {
                ActionUtils.onPurchase(contentType, contentName, contentId, contentNumber, paymentChannel, currency, currencyAmount, isSuccess);
            } else if (GdtFlags.gdtInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }
        } else {
            DmpLogger.getInstance().info("SDK is init, payEvent after run");

            // useAppLog is not stored, because a call that reaches this point has already passed
            // the guard above, and replay passes false.
            JSONObject object = new JSONObject();
            try {
                object.put("type", "payEvent");
                object.put("contentType", contentType);
                object.put("contentName", contentName);
                object.put("contentId", contentId);
                object.put("contentNumber", contentNumber);
                object.put("paymentChannel", paymentChannel);
                object.put("currency", currency);
                object.put("isSuccess", isSuccess);
                object.put("currencyAmount", currencyAmount);

                pendingEvents.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Custom events go only to AppLog, with the caller's eventId and params passed through
     * unchanged.
     */
    public void customEvent(String eventId, JSONObject params) {

        if (initialized) {
            DmpLogger.getInstance().info("customEvent");
            if (AppLogFlags.appLogInitialized) {
                AppLogAgent.onEvent(eventId, params);
            } else if (AppLogFlags.appLogInitError) {
                DmpLogger.getInstance().error("SDK init error");
            }
        } else {
            DmpLogger.getInstance().info("SDK is init, customEvent after run");

            JSONObject object = new JSONObject();
            try {
                object.put("type", "customEvent");
                object.put("eventId", eventId);
                // A null params removes the key; replay then passes null again.
                object.put("params", params);

                pendingEvents.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

}
