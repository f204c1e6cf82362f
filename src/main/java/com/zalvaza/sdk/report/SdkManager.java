/*
 * Holds the SDK's central state: it fetches the remote ad configuration, copies it into static
 * config holders, starts the tracking SDKs and registers the device to get a game uuid.
 * fetchAdConfig and start may finish in either order. Both read and set configLoaded and started
 * under the instance lock, so the third-party SDK init runs once, after both have happened. Failed
 * requests are retried through scheduleRetry and RetryTask with growing delays, and some failures
 * are sent out through reportEvent. Listener queues hold callbacks until config load, app init,
 * game init or uuid arrival, and listeners added after that are called at once.
 */
package com.zalvaza.sdk.report;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvaza.ad.sdk.ZUConfig;
import com.zalvaza.ad.sdk.ZUSdk;
import com.zalvaza.dmp.sdk.ZDConfig;
import com.zalvaza.dmp.sdk.ZDSdk;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sas.sdk.ZTConfig;
import com.zalvaza.sas.sdk.ZTSdk;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.callback.StringCallback;
import com.zalvaza.sdk.config.SdkConfig;
import com.zalvaza.sdk.core.SdkLog;
import com.zalvaza.sdk.http.HttpClient;
import com.zalvaza.sdk.http.HttpRequest;
import com.zalvaza.sdk.http.ReportCallback;
import com.zalvaza.sdk.listener.AppLoadResult;
import com.zalvaza.sdk.listener.GameLoadResult;
import com.zalvaza.sdk.listener.SdkLoadResult;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.storage.PreferenceStore;
import com.zalvaza.sdk.stats.ReportConfig;
import com.zalvaza.sdk.wechat.WechatHolder;
import com.zalvaza.sdk.wechat.WechatRegisterReceiver;
import com.zalvaza.third.bugly.BuglyAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager {

    /**
     * Sent as app_id in the config request and in the ZD and ZU SDK configs.
     */
    public String appId;
    /**
     * Sent with the registration and config requests and with event reports.
     */
    public String channel;

    public Application application;
    public boolean debugMode;
    /**
     * Sent as app in device registration and in event reports; replaced by zs_app_name from the
     * config.
     */
    public String appName;
    /**
     * Reloaded from the preference store at each registerDevice call and replaced by the server
     * value on success; it is null until the first load.
     */
    public String gameUuid;

    /**
     * Set only in the config success callback; after that fetchAdConfig returns at once and new
     * SDK listeners are called directly.
     */
    public boolean configLoaded;
    /**
     * Set by start; tells the config callback whether it must init the tracking SDKs itself.
     */
    public boolean started;

    public static SdkManager instance;

    /**
     * Held until the config callback completes them. Every queue here is read and changed under
     * the instance lock.
     */
    public final ArrayList<SdkLoadResult> sdkCallbacks = new ArrayList<>();
    public boolean appInitDone = false;
    public final ArrayList<AppLoadResult> appCallbacks = new ArrayList<>();
    public boolean gameInitDone = false;
    public final ArrayList<GameLoadResult> gameCallbacks = new ArrayList<>();
    /**
     * Held while gameUuid is empty and drained after a successful registration.
     */
    public final ArrayList<StringCallback> uuidCallbacks = new ArrayList<>();

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * The queue is drained and appInitDone is set under the same lock addAppListener takes. A
     * listener added from another thread therefore either lands in the queue before it is drained
     * or is called directly.
     */
    public void notifyAppInit() {
        synchronized (this) {
            for (AppLoadResult appCallback : appCallbacks) {
                appCallback.onInit();
            }
            appCallbacks.clear();

            this.appInitDone = true;
        }
    }

    /**
     * Same pattern as notifyAppInit, for game listeners and gameInitDone.
     */
    public void notifyGameInit() {
        synchronized (this) {
            for (GameLoadResult gameCallback : gameCallbacks) {
                gameCallback.onInit();
            }
            gameCallbacks.clear();
            this.gameInitDone = true;
        }
    }

    /**
     * ZTSdk is always inited here. ZDSdk is inited only when ReportConfig.reportConfig is 0, a
     * value applyAdConfig reads from report_config, so this must run after the config is applied.
     * Both callers ensure that.
     */
    public final void initThirdPartySdks() {
        ZTConfig sdkConfig = new ZTConfig.Builder()
                .setAppId("")
                .setDebug(debugMode)
                .setChannel(channel)
                .build();
        ZTSdk.initSdk(application, sdkConfig);

        if (ReportConfig.reportConfig == 0) {
            ZDConfig config = new ZDConfig.Builder()
                    .setAppId(appId)
                    .setChannel(channel)
                    .setDebug(debugMode)
                    .build();
            ZDSdk.initSdk(application, config);
        }
    }

    /**
     * Only the first call does anything. If the config is already loaded, it inits the SDKs and
     * registers the device now. Otherwise the config callback sees started and does the SDK init,
     * and registration follows from applyAdConfig when the config carries zs_app_name.
     */
    public void start() {

        synchronized (this) {
            if (started) return;

            if (configLoaded) {
                initThirdPartySdks();
                registerDevice(0);
            }
            started = true;
        }
    }

    /**
     * Sends device identifiers to the login endpoint to get a game uuid, then caches it and hands
     * it to waiting uuid listeners. retryCount is the number of earlier failed attempts, 0 on the
     * first call.
     */
    public final void registerDevice(int retryCount) {

        // Because the cached uuid is loaded here, addUuidListener can answer at once after this
        // line, even before the server replies.
        gameUuid = (String) PreferenceStore.getInstance(application).get("game_uuid", "");
        HashMap<String, String> params = new HashMap<>();

        // Each id is sent raw and as an MD5 hash, only when non-empty, so params stays empty when
        // none is available.
        String imeiValue = ZSUtils.getImei(application);
        if (!TextUtils.isEmpty(imeiValue)) {
            String imeiMd5 = ZSUtils.md5(imeiValue);
            params.put("imei", imeiValue);
            params.put("imei_md5", imeiMd5);
        }

        String oaidValue = ZSUtils.oaid;
        if (!TextUtils.isEmpty(oaidValue)) {
            String oaidMd5 = ZSUtils.md5(oaidValue);
            params.put("oaid", oaidValue);
            params.put("oaid_md5", oaidMd5);
        }

        String androidId = ZSUtils.getAndroidId(application);
        if (!TextUtils.isEmpty(androidId)) {
            String androidMd5 = ZSUtils.md5(androidId);
            params.put("android_id", androidId);
            params.put("android_id_md5", androidMd5);
        }

        String mac = ZSUtils.getMacAddress(application);
        if (mac != null && !TextUtils.isEmpty(mac)) {
            String macMd5 = ZSUtils.md5(mac);
            // The second hash uses the address with its colons removed; for example, aa:bb:cc is
            // hashed as aabbcc.
            String mac1Md5 = ZSUtils.md5(mac.replace(":", ""));
            params.put("mac", mac);
            params.put("mac_md5", macMd5);
            params.put("mac1_md5", mac1Md5);
        }

        // without any device id and cached uuid, fall back to a client-side uuid
        if (TextUtils.isEmpty(gameUuid)) {
            if (params.size() == 0) {
                String clientUuid = ZSUtils.getClientUuid(application);
                params.put("clientUuid", clientUuid);
            }
        } else {
            params.put("gameUuid", gameUuid);
        }

        params.put("app", appName);
        params.put("os", "0");
        params.put("channel", channel);

        HashMap<String, String> headers = new HashMap<>();
        // request.params is this copy, and it is the map later passed to reportRequestError.
        HashMap<String, String> data = new HashMap<>(params);
        HttpRequest request = new HttpRequest();
        request.url = "https://login.example/rl";
        request.headers = headers;
        request.params = data;
        request.method = 0;
        request.timeout = 3;

        HttpClient.getInstance().send(application, request, new ReportCallback() {
            @Override
            public void onSuccess(Object data) {
                // A body that isn't JSON, or that has no code, is dropped silently, with no retry
                // and no report.
                JSONObject json = null;
                try {
                    json = new JSONObject((String) data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (json == null) return;

                if (!json.has("code")) {
                    return;
                }

                // If code is not an int, errCode stays 0 and the response is reported as an error.
                int errCode = 0;
                try {
                    errCode = json.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Registration success is code 1, while the config endpoint expects 200. A bad
                // code is reported but not retried.
                if (errCode != 1) {
                    String errMsg = "";
                    try {
                        errMsg = json.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    reportRequestError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.params, errCode, errMsg);

                } else {

                    JSONObject extra = null;
                    if (json.has("data")) {
                        try {
                            extra = json.getJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A success without a data object is reported, not retried.
                    if (extra == null) {
                        reportRequestError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.params, errCode, "返回数据为空");
                        return;
                    }

                    if (extra.has("gameUuid")) {
                        try {
                            gameUuid = extra.getString("gameUuid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // If data has no gameUuid, the value loaded from the preference store is kept,
                    // so a cached uuid still counts as success here.
                    if (TextUtils.isEmpty(gameUuid)) {
                        reportRequestError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.params, errCode, "gameUUID is empty");
                        return;
                    }

                    // Pending uuid listeners get the value once and are cleared, under the lock that
                    // addUuidListener takes. Listeners added later get it immediately from there.
                    synchronized (SdkManager.this) {
                        for (StringCallback uuidCallback : uuidCallbacks) {
                            uuidCallback.onResult(gameUuid);
                        }
                        uuidCallbacks.clear();
                    }

                    // 缓存下来
                    PreferenceStore.getInstance(SdkManager.this.application).put("game_uuid", gameUuid);
                }

            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Worked example: the first call fails with retryCount 0, so failedAttempts is 1
                // and the retry runs after 1 s. Later failures wait 2 s, 3 s and so on. Only
                // attempts 3 to 5 are reported, while a retry is scheduled after every failure.
                int failedAttempts = retryCount + 1;

                if (failedAttempts >= 3 && failedAttempts <= 5) {
                    reportRequestError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.params, errCode, errMsg + ",重试次数:" + failedAttempts);
                }

                scheduleRetry(SdkManager.this, 1, failedAttempts);
            }
        });
    }

    /**
     * Null is ignored. The check of configLoaded and the queueing happen under the lock the config
     * callback holds while it drains the queue and sets the flag, so the listener is either queued
     * in time or called here.
     */
    public void addSdkListener(SdkLoadResult sdkLoadResult) {
        synchronized (this) {
            if (sdkLoadResult != null) {
                if (configLoaded) {
                    sdkLoadResult.complete();
                } else {
                    sdkCallbacks.add(sdkLoadResult);
                }
            }
        }
    }

    /**
     * Same pattern as addSdkListener, keyed on appInitDone.
     */
    public void addAppListener(AppLoadResult appLoadResult) {
        synchronized (this) {
            if (appLoadResult != null) {
                if (appInitDone) {
                    appLoadResult.onInit();
                } else {
                    appCallbacks.add(appLoadResult);
                }
            }
        }
    }

    /**
     * Unlike the other listeners, this one keys on gameUuid being non-empty, and that value may
     * come from the cache rather than from a finished registration.
     */
    public void addUuidListener(StringCallback uuidCallback) {
        synchronized (this) {
            if (uuidCallback != null) {
                if (TextUtils.isEmpty(gameUuid)) {
                    uuidCallbacks.add(uuidCallback);
                } else {
                    uuidCallback.onResult(gameUuid);
                }
            }
        }
    }

    /**
     * Same pattern, keyed on gameUuid's sibling flag gameInitDone.
     */
    public void addGameListener(GameLoadResult gameLoadResult) {
        synchronized (this) {
            if (gameLoadResult != null) {
                if (gameInitDone) {
                    gameLoadResult.onInit();
                } else {
                    gameCallbacks.add(gameLoadResult);
                }
            }
        }
    }

    /**
     * Sends a titled event, with the app name, channel, SDK version string and current uuid put in
     * front of info. Before any registration gameUuid is null and is formatted as null. No
     * callback is given, so a failed send is neither seen nor retried.
     */
    public void reportEvent(String title, String info) {

        String infoStr = String.format(Locale.getDefault(), "appName=%s,channel=%s,sdkVersion=%s,uuid=%s,info=%s",
                appName,
                channel,
                "1.5.0.7",
                gameUuid,
                info);

        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("info", infoStr);

        HttpRequest request = new HttpRequest();
        request.url = "https://events.example/?s=Eventalarm.report";
        request.headers = headers;
        request.params = data;
        request.method = 1;
        request.timeout = 3;

        HttpClient.getInstance().send(application, request, null);
    }

    /**
     * Requests the ad configuration for appId and channel. Once configLoaded is set, both direct
     * calls and pending retries return here without sending anything.
     */
    public final void fetchAdConfig(int retryCount) {

        if (configLoaded) return;

        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();

        params.put("app_id", appId);
        params.put("channel", channel);

        HttpRequest request = new HttpRequest();
        request.url = "https://config.example/api/ad_config/index";
        request.headers = headers;
        request.params = params;
        request.method = 1;
        request.timeout = 20;

        HttpClient.getInstance().send(application, request, new ReportCallback() {
            @Override
            public void onSuccess(Object data) {

                SdkLog.getInstance().debug("data length=%d", data == null ? 0 : data.toString().length());

                synchronized (SdkManager.this) {
                    // Checked again under the lock, because the check above runs without it and
                    // more than one call may be in flight.
                    if (configLoaded) return;

                    // applyAdConfig returns nothing, so a rejected body (not JSON, or a code other
                    // than 200) still ends with configLoaded set and the listeners completed, and
                    // no retry follows.
                    applyAdConfig(SdkManager.this, (String) data);

                    // If start already ran, it skipped the SDK init because the config was not
                    // loaded, so the init happens here; otherwise start does it later.
                    if (started) {
                        initThirdPartySdks();
                    }

                    ZUConfig sdkConfig = new ZUConfig.Builder()
                            .setAppId(appId)
                            .setDebug(debugMode)
                            .build();
                    // ZUSdk is inited here whether or not start has run.
                    ZUSdk.initSdk(application, sdkConfig);

                    for (SdkLoadResult sdkCallback : sdkCallbacks) {
                        sdkCallback.complete();
                    }
                    sdkCallbacks.clear();
                    // Set last, after the listeners run; the lock keeps addSdkListener from seeing
                    // the drained queue before the flag is set.
                    configLoaded = true;
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Same retry and report rule as registerDevice, with action 0.
                int failedAttempts = retryCount + 1;

                if (failedAttempts >= 3 && failedAttempts <= 5) {
                    reportRequestError(SdkManager.this, "old config", request.url, request.params, errCode, errMsg + ", 重试次数：" + failedAttempts);
                }
                scheduleRetry(SdkManager.this, 0, failedAttempts);
            }
        });
    }

    /**
     * Runs the action again after retryCount seconds on a new Timer; taskId selects the action in
     * RetryTask. For example, retryCount 3 gives a 3000 ms delay.
     */
    public static void scheduleRetry(SdkManager sdkManager, int taskId, int retryCount) {
        new Timer().schedule(new RetryTask(sdkManager, taskId, retryCount), retryCount * 1000);
    }

    /**
     * Copies the config response into the static holders AdConfig, SdkConfig and ReportConfig,
     * inits crash reporting and WeChat when configured, rebuilds the ad list and caches splash
     * settings. Nothing is applied unless the body parses with code 200 and a data object. The
     * sections after that each have their own try, so a JSON error ends only its own section.
     */
    public static void applyAdConfig(SdkManager sdkManager, String data) {
        JSONObject json = null;
        {
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (json == null) return;

        if (!json.has("code")) {
            return;
        }

        int errCode = 0;
        try {
            errCode = json.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (errCode != 200) {
            SdkLog.getInstance().error("sdk init error，errCode=%d", errCode);
            return;
        }

        JSONObject extra = null;
        try {
            extra = json.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (extra == null) return;

        // param
        try {
            // A missing app_info or param, or a failing read among the keys below that lack their
            // own try, ends this whole section and skips every later key in it.
            JSONObject param = extra.getJSONObject("app_info").getJSONObject("param");

            {
                // This method only assigns these static fields, so a key absent from the response
                // keeps the earlier value.
                if (param.has("tt_ad_app_id")) {

                    try {
                        AdConfig.pangleAppId = param.getString("tt_ad_app_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            {
                if (param.has("m_ad_app_id")) {

                    try {
                        AdConfig.groMoreAppId = param.getString("m_ad_app_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            {
                if (param.has("tx_ad_app_id")) {

                    try {
                        AdConfig.gdtAppId = param.getString("tx_ad_app_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            {
                if (param.has("ks_ad_app_id")) {

                    try {
                        AdConfig.ksAppId = param.getString("ks_ad_app_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            {
                if (param.has("at_ad_app_id")) {

                    try {
                        AdConfig.atAppId = param.getString("at_ad_app_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            {
                if (param.has("at_ad_app_key")) {

                    try {
                        AdConfig.atAppKey = param.getString("at_ad_app_key");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            {
                if (param.has("tp_ad_app_id")) {

                    try {
                        AdConfig.tradPlusAppId = param.getString("tp_ad_app_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // td
            if (param.has("td_app_id")) {

                try {
                    SdkConfig.tdAppId = param.getString("td_app_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (param.has("ocean_engine_id")) {
                ReportConfig.oceanEngineId = param.getString("ocean_engine_id");
            }

            // turbo_app_name is read only when turbo_app_id is present, and gdt_secret_key only
            // with gdt_action_set_id.
            if (param.has("turbo_app_id")) {
                ReportConfig.turboAppId = param.getString("turbo_app_id");

                if (param.has("turbo_app_name")) {
                    ReportConfig.turboAppName = param.getString("turbo_app_name");
                }
            }

            if (param.has("gdt_action_set_id")) {
                ReportConfig.gdtActionSetId = param.getString("gdt_action_set_id");

                if (param.has("gdt_secret_key")) {
                    ReportConfig.gdtSecretKey = param.getString("gdt_secret_key");
                }
            }

            // bugly
            if (param.has("bugly_app_id")) {
                String buglyAppId = param.getString("bugly_app_id");
                Context context = sdkManager.application;
                PackageManager packageManager = context.getPackageManager();
                String versionName;
                try {
                    versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionName = "";
                }
                // The version passed is versionName, a dot, then the version code: 2.1 and 35 give
                // 2.1.35, and missing package info gives .35.
                BuglyAgent.init(sdkManager.application,
                        buglyAppId,
                        sdkManager.channel,
                        versionName + "." + ZSUtils.getVersionCode(sdkManager.application),
                        sdkManager.debugMode);
            }

            // weChat
            if (param.has("wx_app_id")) {
                String wxAppId = param.getString("wx_app_id");
                Context context = sdkManager.application;
                // WechatHolder.registered limits the API creation and receiver registration to one
                // time while the flag stays set, even if the config is applied again.
                if (!TextUtils.isEmpty(wxAppId) && !WechatHolder.registered) {
                    WechatHolder.api = WXAPIFactory.createWXAPI(context, wxAppId, true);
                    WechatHolder.api.registerApp(wxAppId);
                    context.registerReceiver(new WechatRegisterReceiver(),
                            new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
                    WechatHolder.registered = true;
                }
            }

            // zsAppName
            if (param.has("zs_app_name")) {
                sdkManager.appName = param.getString("zs_app_name");
                // appName is part of the registration params, so a started manager registers again
                // with the new name. If start has not run yet, it registers later with this name.
                if (sdkManager.started) {
                    sdkManager.registerDevice(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        {
            // The list is cleared first, so a missing ad_id_list leaves it empty. An entry without
            // ad_union, ad_type or ad_unit_id, or with any of them null, is skipped; ad_id
            // defaults to empty and ecpm to 0. A JSON error partway through the array stops the
            // loop but keeps the entries already added.
            AdConfig.adList.clear();
            try {
                JSONArray adIdList = extra.getJSONArray("ad_id_list");
                for (int i = 0; i < adIdList.length(); i++) {
                    JSONObject obj = adIdList.getJSONObject(i);
                    if (obj.has("ad_union") && !obj.isNull("ad_union")) {
                        if (obj.has("ad_type") && !obj.isNull("ad_type")) {
                            if (obj.has("ad_unit_id") && !obj.isNull("ad_unit_id")) {
                                String adId = "";
                                if (obj.has("ad_id") && !obj.isNull("ad_id")) {
                                    adId = obj.getString("ad_id");
                                }

                                double ecpm = 0;
                                if (obj.has("ecpm") && !obj.isNull("ecpm")) {
                                    ecpm = obj.getDouble("ecpm");
                                }

                                AdConfig.adList.add(new AdPriceEntry(
                                        adId,
                                        AdPlatform.getType(obj.getInt("ad_union")),
                                        AdType.getType(obj.getInt("ad_type")),
                                        obj.getString("ad_unit_id"),
                                        ecpm));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sorted with PriceDescComparator before the splash cache below is built, since that
            // cache depends on this order.
            Collections.sort(AdConfig.adList, new PriceDescComparator(sdkManager));

            // An empty list, whether from no entries or from a parse failure before the first
            // valid one, is reported as an event.
            if (AdConfig.adList.size() == 0) {
                sdkManager.reportEvent("old config", "no ad config");
            }
        }

        // app_config
        {
            try {
                // Only the first app_config entry is read. If rewarded_video_ad_config is missing,
                // the exception also skips the report_channel and report_config reads, so
                // initThirdPartySdks sees the previous reportConfig.
                JSONObject obj = extra.getJSONArray("app_config").getJSONObject(0);

                {
                    JSONArray array = obj.getJSONArray("rewarded_video_ad_config");
                    AdConfig.rewardedVideoPlatforms.clear();
                    for (int j = 0; j < array.length(); j++) {
                        AdConfig.rewardedVideoPlatforms.add(AdPlatform.getType(array.getInt(j)));
                    }
                }

                ReportConfig.reportChannel = obj.getInt("report_channel");
                ReportConfig.reportConfig = obj.getInt("report_config");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // cache splash
        {
            // splash_data is rebuilt from the current AdConfig values, so app ids kept from an
            // earlier config also reach the cache. App ids are included only when non-empty.
            PreferenceStore.getInstance(sdkManager.application).remove("splash_data");

            JSONObject obj = new JSONObject();
            if (!TextUtils.isEmpty(AdConfig.pangleAppId)) {
                try {
                    obj.put("bu_app_id", AdConfig.pangleAppId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(AdConfig.groMoreAppId)) {
                try {
                    obj.put("m_app_id", AdConfig.groMoreAppId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(AdConfig.atAppId)) {
                try {
                    obj.put("at_app_id", AdConfig.atAppId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(AdConfig.atAppKey)) {
                try {
                    obj.put("at_app_key", AdConfig.atAppKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only splash entries of the three platforms below are written; splash entries of any
            // other platform are left out.
            for (int i = 0; i < AdConfig.adList.size(); i++) {
                AdPriceEntry entry = AdConfig.adList.get(i);
                // When several splash entries share a platform, put overwrites, so the last one in
                // sorted order wins. The cached value is the unit id.
                if (entry.adType == AdType.SPLASH) {

                    if (entry.platform == AdPlatform.PANGLE) {
                        try {
                            obj.put("bu_splash", entry.adUnitId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (entry.platform == AdPlatform.GroMore) {
                        try {
                            obj.put("m_splash", entry.adUnitId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (entry.platform == AdPlatform.AT) {
                        try {
                            obj.put("at_splash", entry.adUnitId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            PreferenceStore.getInstance(sdkManager.application).put("splash_data", obj.toString());
        }
    }

    /**
     * Sends a request failure as an event. The non-empty params are URL-encoded as key=value
     * pairs, each followed by &, in HashMap order; for example, app=my game and os=0 give
     * app=my+game&os=0&. The result is then combined with the url, error code and message.
     */
    public static void reportRequestError(SdkManager sdkManager, String title, String url, HashMap<String, String> params, int errCode, String errMsg) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {

            if (TextUtils.isEmpty(entry.getValue()))
                continue;

            try {
                String encode = URLEncoder.encode(entry.getValue(), "utf-8");
                builder.append(entry.getKey());
                builder.append("=");
                builder.append(encode);
                builder.append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String info = String.format(Locale.getDefault(), "url=%s,params=%s,errCode=%d,errMsg=%s",
                url,
                builder.toString(),
                errCode,
                errMsg);

        sdkManager.reportEvent(title, info);
    }

}
