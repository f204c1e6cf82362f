/*
 * Exposes static methods for a WebView page and turns each call into work for the ad, analytics,
 * crash-report, WeChat, clipboard, update and vibration components. State is shared through two
 * singletons. The JsScriptBridge held in sdkState supplies the context, activity, cached system
 * info and debug flag. AdManager keeps ad objects in maps keyed by a numeric id for banners and
 * native ads and by ad unit id for interstitials and rewarded videos. Ads follow a create, then
 * load or show, then hide or destroy order, and an unknown id is ignored; UI work is posted
 * through runOnUiThread and results reach the page by evaluating zsCall script strings.
 */
package com.zalvaza.js;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAd;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAd;
import com.zalvaza.ad.sdk.natived.ZUNativeAd;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAd;
import com.zalvaza.dmp.sdk.ZDConfig;
import com.zalvaza.dmp.sdk.ZDSdk;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sas.sdk.ZTSdk;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.bridge.AdManager;
import com.zalvaza.sdk.callback.StringCallback;
import com.zalvaza.sdk.config.UpdateConfiguration;
import com.zalvaza.sdk.core.ClipboardReader;
import com.zalvaza.sdk.script.JsScriptBridge;
import com.zalvaza.sdk.core.UpdateTask;
import com.zalvaza.sdk.core.VibrateTask;
import com.zalvaza.sdk.core.WechatAuthCallback;
import com.zalvaza.sdk.stats.ReportConfig;
import com.zalvaza.sdk.http.HttpClient;
import com.zalvaza.sdk.http.HttpRequest;
import com.zalvaza.sdk.listener.AppLoadResult;
import com.zalvaza.sdk.report.ReportListener;
import com.zalvaza.sdk.report.SdkManager;
import com.zalvaza.sdk.storage.PreferenceStore;
import com.zalvaza.sdk.update.UpdateManager;
import com.zalvaza.sdk.wechat.WechatHolder;
import com.zalvaza.sdk.wechat.WechatLoginTask;
import com.zalvaza.sdk.wechat.WechatShareTask;
import com.zalvaza.third.bugly.BuglyAgent;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSJavaScriptBridge {

    /**
     * Holds the instance that JsScriptBridge.getInstance() returns when this class first loads;
     * its context and activity fields are read at call time, so they must be set before the page
     * calls a method that uses them.
     */
    public static final JsScriptBridge sdkState = JsScriptBridge.getInstance();

    @JavascriptInterface
    public static void activeEvent() {
        // Builds a new config on every call, with the channel read from SdkManager at that moment
        // and debug turned off, and passes it to initSdk again.
        ZDSdk.initSdk(sdkState.context, new ZDConfig.Builder()
                .setChannel(SdkManager.getInstance().channel)
                .setAppId("")
                .setDebug(false)
                .build());
    }

    @JavascriptInterface
    public static void authorize(String scope) {
        // Only the scope "wx" is handled; any other scope, including null, returns without
        // reaching any callback, because equals is called on the literal.
        if ("wx".equals(scope)) {
            Activity activity = sdkState.activity;
            WechatAuthCallback callback = new WechatAuthCallback(sdkState);
            IWXAPI api = WechatHolder.api;
            // WeChat must be set up and installed before authorizing
            if ((api == null ? WechatHolder.WechatRegisterResult.ERR_INIT
                    : !api.isWXAppInstalled() ? WechatHolder.WechatRegisterResult.ERR_INSTALL : WechatHolder.WechatRegisterResult.ERR_OK) != WechatHolder.WechatRegisterResult.ERR_OK) {
                // Both failure cases, api missing or app not installed, report code -1 with the
                // same fixed message straight to the new callback, and no login task is posted.
                callback.onAuthResult(-1, "\u5fae\u4fe1\u6ca1\u6709\u521d\u59cb\u5316");
            } else {
                // The callback goes into the shared WechatHolder.wxListener before the login task
                // is posted, so it is in place when the task runs; a second authorize call
                // replaces the earlier callback.
                WechatHolder.wxListener = callback;
                activity.runOnUiThread(new WechatLoginTask(""));
            }
        }
    }

    @JavascriptInterface
    public static int createBannerAd(String adUnitId, int interval, int left, int top, int width, int height) {
        AdManager adManager = AdManager.getInstance();
        // The counter is incremented before use, so the first banner gets id 1 and the next gets
        // 2; ids are never reused, even after destroyBannerAd. The same number keys the map entry
        // and the BannerJsListener, which ties the listener to the id returned to the page.
        adManager.idCounter += 1;
        ZUAdSlot slot = new ZUAdSlot.Builder().setAdUnitId(adUnitId).setIntervals(interval)
                .setLeft(left).setTop(top).setWidth(width).setHeight(height).build();
        ZUBannerAd bannerAd = new ZUBannerAd(adManager.activity, slot, adManager.new BannerJsListener(adManager.idCounter));
        adManager.banners.put(adManager.idCounter, bannerAd);
        return adManager.idCounter;
    }

    @JavascriptInterface
    public static void createInterstitialAd(String adUnitId) {
        AdManager adManager = AdManager.getInstance();
        // Keeps one interstitial per ad unit id: a repeated create for the same unit keeps the
        // existing ad and its listener.
        if (adManager.interstitials.get(adUnitId) == null) {
            ZUAdSlot slot = new ZUAdSlot.Builder().setAdUnitId(adUnitId).build();
            AdManager.ReloadingJsListener listener = adManager.new ReloadingJsListener(2, adUnitId);
            ZUInterstitialAd ad = new ZUInterstitialAd(adManager.activity, slot, listener);
            // The ad needs the listener in its constructor, so the listener's back-reference to
            // the ad can only be set afterwards.
            listener.currentAd = ad;
            adManager.interstitials.put(adUnitId, ad);
        }
    }

    @JavascriptInterface
    public static int createNativeAd(String adUnitId, int left, int top, int width, int height) {
        AdManager adManager = AdManager.getInstance();
        // Native ads count with seqCounter, separate from the banner idCounter, so a banner and a
        // native ad can share a number; each id must go to the methods for its own ad kind.
        adManager.seqCounter += 1;
        ZUAdSlot slot = new ZUAdSlot.Builder().setAdUnitId(adUnitId)
                .setLeft(left).setTop(top).setWidth(width).setHeight(height).build();
        ZUNativeAd nativeAd = new ZUNativeAd(adManager.activity, slot, adManager.new NativeJsListener(adManager.seqCounter));
        adManager.nativeAds.put(adManager.seqCounter, nativeAd);
        return adManager.seqCounter;
    }

    @JavascriptInterface
    public static void createRewardedVideoAd(String adUnitId, String userId) {
        // Every rewarded-video method runs this guard check before touching AdManager.
        sdkState.getRewardedAdGuard().check();
        AdManager adManager = AdManager.getInstance();
        // Recreate the ad when none exists yet or the user id changed
        if (adManager.rewardedVideos.get(adUnitId) == null
                || !TextUtils.isEmpty(userId) && !userId.equals(adManager.params.get(adUnitId))) {
            // Example: unit "u" has an ad built for user "a". create("u","b") stores "b" and
            // replaces the ad. create("u","a") keeps it, and so does create("u","") or
            // create("u",null), because an empty id never forces recreation.
            adManager.params.put(adUnitId, userId);
            ZUAdSlot slot = new ZUAdSlot.Builder().setAdUnitId(adUnitId).setUserId(userId).build();
            AdManager.ReloadingJsListener listener = adManager.new ReloadingJsListener(3, adUnitId);
            ZURewardedVideoAd ad = new ZURewardedVideoAd(adManager.activity, slot, listener);
            listener.currentAd = ad;
            adManager.rewardedVideos.put(adUnitId, ad);
        }
    }

    @JavascriptInterface
    public static void customEvent(String dataStr) {
        try {
            // Expects an object with an optional eventId string and an optional params object; a
            // missing or empty eventId drops the event, and malformed JSON is printed and
            // otherwise ignored.
            JSONObject data = new JSONObject(dataStr);
            String eventId = data.has("eventId") ? data.getString("eventId") : "";
            JSONObject params = data.has("params") ? data.getJSONObject("params") : null;
            if (TextUtils.isEmpty(eventId)) return;
            ZDSdk.customEvent(eventId, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public static void destroyBannerAd(int adId) {
        // Hiding first also clears the id from pendingBanners; after removal, every later banner
        // call with this id finds nothing and does nothing.
        hideBannerAd(adId);
        AdManager.getInstance().banners.remove(Integer.valueOf(adId));
    }

    @JavascriptInterface
    public static void destroyInterstitialAd(String adUnitId) {
        // Drops only the map entry, so a later createInterstitialAd for the same unit builds a
        // fresh ad and listener.
        AdManager.getInstance().interstitials.remove(adUnitId);
    }

    @JavascriptInterface
    public static void destroyNativeAd(int adId) {
        AdManager adManager = AdManager.getInstance();
        // remove returns the ad it took out, so an unknown id skips both the pending cleanup and
        // the hide.
        ZUNativeAd ad = adManager.nativeAds.remove(Integer.valueOf(adId));
        if (ad != null) {
            adManager.pendingNatives.remove(Integer.valueOf(adId));
            ad.hide();
        }
    }

    @JavascriptInterface
    public static void destroyRewardedAd(String adUnitId) {
        sdkState.getRewardedAdGuard().check();
        AdManager.getInstance().rewardedVideos.remove(adUnitId);
    }

    @JavascriptInterface
    public static void gameLoadResult() {
        SdkManager.getInstance().notifyGameInit();
    }

    @JavascriptInterface
    public static String getChannel() {
        return SdkManager.getInstance().channel;
    }

    @JavascriptInterface
    public static void getClipboardData() {
        // Nothing is returned from this call; the clipboard is read later on the UI thread by
        // ClipboardReader, which is given the shared state.
        sdkState.activity.runOnUiThread(new ClipboardReader(sdkState));
    }

    @JavascriptInterface
    public static int getDMPConfig() {
        return ReportConfig.reportConfig;
    }

    @JavascriptInterface
    public static int getDMPMarket() {
        return ReportConfig.reportChannel;
    }

    @JavascriptInterface
    public static String getSystemInfoStr() {
        // Static device details are collected only once
        if (sdkState.systemInfo.isEmpty()) {
            // This block fills many keys, so once it has run the map is never empty again and
            // later calls skip it, refreshing only the entries below it.
            sdkState.systemInfo.put("brand", Build.BRAND);
            sdkState.systemInfo.put("model", Build.MODEL);
            Resources resources = sdkState.context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            WindowManager windowManager = (WindowManager) sdkState.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics;
            // From API 17, getRealMetrics measures the whole display including system bars, so
            // screen size can exceed window size; on older devices both pairs come from the same
            // metrics and are equal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
            } else {
                metrics = displayMetrics;
            }
            sdkState.systemInfo.put("screenWidth", metrics.widthPixels);
            sdkState.systemInfo.put("screenHeight", metrics.heightPixels);
            sdkState.systemInfo.put("windowWidth", displayMetrics.widthPixels);
            sdkState.systemInfo.put("windowHeight", displayMetrics.heightPixels);
            // Looks up the platform's status_bar_height dimension resource by name and converts it
            // to pixels.
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            sdkState.systemInfo.put("statusBarHeight", resources.getDimensionPixelSize(identifier));
            sdkState.systemInfo.put("language", Locale.getDefault().getLanguage());
            Context context = sdkState.context;
            PackageManager packageManager = context.getPackageManager();
            String versionName;
            try {
                // If the package lookup fails, the version entry is stored as an empty string
                // instead of being left out.
                versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            sdkState.systemInfo.put("version", versionName);
            sdkState.systemInfo.put("versionCode", ZSUtils.getVersionCode(sdkState.context));
            sdkState.systemInfo.put("system", Build.VERSION.RELEASE);
            sdkState.systemInfo.put("platform", "android");
            sdkState.systemInfo.put("SDKVersion", 1);
            // Each identifier is added only when non-empty, so the resulting JSON may lack the
            // oaid, imei or androidId keys entirely.
            String oaid = ZSUtils.oaid;
            String imei = ZSUtils.getImei(sdkState.context);
            String androidId = ZSUtils.getAndroidId(sdkState.context);
            if (!TextUtils.isEmpty(oaid)) {
                sdkState.systemInfo.put("oaid", oaid);
            }
            if (!TextUtils.isEmpty(imei)) {
                sdkState.systemInfo.put("imei", imei);
            }
            if (!TextUtils.isEmpty(androidId)) {
                sdkState.systemInfo.put("androidId", androidId);
            }
        }
        // These entries are rewritten on every call, so the page sees the current network,
        // Bluetooth and location state, while the entries above keep their first captured values.
        sdkState.systemInfo.put("mac", ZSUtils.getMacAddress(sdkState.context));
        sdkState.systemInfo.put("ip", ZSUtils.getIpAddress(sdkState.context));
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter, where the default adapter is null, reports false.
        sdkState.systemInfo.put("bluetoothEnabled", defaultAdapter != null && defaultAdapter.isEnabled());
        LocationManager locationManager = (LocationManager) sdkState.context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as enabled when either the GPS or the network provider is on.
        sdkState.systemInfo.put("locationEnabled", gpsEnabled || networkEnabled);
        NetworkInfo networkInfo = ((ConnectivityManager) sdkState.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Reflects whether the Wi-Fi network is connected, not merely whether Wi-Fi is switched
        // on.
        sdkState.systemInfo.put("wifiEnabled", networkInfo.isConnected());
        // The map is serialized with fastjson, and its bytes, in the platform default charset
        // (UTF-8 on Android), are Base64-encoded with NO_WRAP, giving a single line with no
        // newlines; the page must decode both layers.
        return Base64.encodeToString(JSON.toJSONString(sdkState.systemInfo).getBytes(), Base64.NO_WRAP);
    }

    @JavascriptInterface
    public static int getVersionCode() {
        return ZSUtils.getVersionCode(sdkState.context);
    }

    @JavascriptInterface
    public static void hideBannerAd(int adId) {
        AdManager adManager = AdManager.getInstance();
        // The int id autoboxes to the same Integer key that createBannerAd stored.
        ZUBannerAd ad = adManager.banners.get(adId);
        if (ad != null) {
            // Undoes the pendingBanners entry added by showBannerAd before the ad is hidden.
            adManager.pendingBanners.remove(Integer.valueOf(adId));
            ad.hide();
        }
    }

    @JavascriptInterface
    public static void hideNativeAd(int adId) {
        AdManager adManager = AdManager.getInstance();
        ZUNativeAd ad = adManager.nativeAds.get(adId);
        if (ad != null) {
            adManager.pendingNatives.remove(Integer.valueOf(adId));
            ad.hide();
            // Unlike hideBannerAd, this starts a new load right after hiding, at a point where the
            // id is no longer in pendingNatives.
            ad.load();
        }
    }

    @JavascriptInterface
    public static boolean isDebug() {
        return sdkState.debug;
    }

    @JavascriptInterface
    public static void loadInterstitialAd(String adUnitId) {
        // An interstitial that was never created, or was destroyed, is silently skipped.
        BaseZUAd ad = AdManager.getInstance().interstitials.get(adUnitId);
        if (ad != null) {
            ad.load();
        }
    }

    @JavascriptInterface
    public static void loadRewardedVideoAd(String adUnitId) {
        sdkState.getRewardedAdGuard().check();
        BaseZUAd ad = AdManager.getInstance().rewardedVideos.get(adUnitId);
        if (ad != null) {
            ad.load();
        }
    }

    @JavascriptInterface
    public static String login() {
        // Once an id is saved under "zs_did", every later call returns that stored value, even if
        // an OAID becomes available afterwards.
        String deviceId = (String) PreferenceStore.getInstance(sdkState.context).get("zs_did", "");
        // Falls back from OAID to IMEI to the unique id of ZSUtils, then stores the result
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = ZSUtils.oaid;
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = ZSUtils.getImei(sdkState.context);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = ZSUtils.getClientUuid(sdkState.context);
                }
            }
            PreferenceStore.getInstance(sdkState.context).put("zs_did", deviceId);
        }
        return deviceId;
    }

    @JavascriptInterface
    public static void loginEvent(String distinctID, String uniqueID, boolean registered) {
        // The same uniqueID becomes the Bugly user id and goes to ZTSdk, while ZDSdk also receives
        // distinctID and the registered flag; registerEvent follows the same pattern.
        BuglyAgent.setUserId(uniqueID);
        ZTSdk.loginEvent(uniqueID);
        ZDSdk.loginEvent(distinctID, uniqueID, registered);
    }

    @JavascriptInterface
    public static void nextDayStayEvent() {
        ZDSdk.nextDayStayEvent();
    }

    @JavascriptInterface
    public static void onAppLoadResult() {
        // Reports nothing at this point; it registers a listener so that when SdkManager signals
        // init, the page's zsCall.onAppLoadResult() is evaluated. Each call registers a new
        // listener object.
        SdkManager.getInstance().addAppListener(new AppLoadResult() {
            @Override
            public void onInit() {
                JsScriptBridge.getInstance().evaluateJs("zsCall.onAppLoadResult();");
            }
        });
    }

    @JavascriptInterface
    public static void onEvent(String id, String jsonStr) {
        HashMap map;
        // Empty input or any parse failure gives a null map, and the event is still sent with
        // null; onEventBegin, onEventEnd and reportEvent parse their input the same way.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                map = JSON.parseObject(jsonStr, HashMap.class);
            } catch (Exception e) {
                map = null;
            }
        } else {
            map = null;
        }
        ZTSdk.onEvent(sdkState.context, id, map);
    }

    @JavascriptInterface
    public static void onEventBegin(String id, String jsonStr) {
        HashMap map;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                map = JSON.parseObject(jsonStr, HashMap.class);
            } catch (Exception e) {
                map = null;
            }
        } else {
            map = null;
        }
        ZTSdk.onEventBegin(sdkState.context, id, map);
    }

    @JavascriptInterface
    public static void onEventEnd(String id, String jsonStr) {
        HashMap map;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                map = JSON.parseObject(jsonStr, HashMap.class);
            } catch (Exception e) {
                map = null;
            }
        } else {
            map = null;
        }
        ZTSdk.onEventEnd(sdkState.context, id, map);
    }

    @JavascriptInterface
    public static void onPageEnd(String id) {
        ZTSdk.onPageEnd(sdkState.context, id);
    }

    @JavascriptInterface
    public static void onPageStart(String id) {
        ZTSdk.onPageStart(sdkState.context, id);
    }

    @JavascriptInterface
    public static void onSdkLoginResult() {
        SdkManager.getInstance().addUuidListener(new StringCallback() {
            @Override
            public void onResult(String uuid) {
                // JSONObject.quote adds quotes and escapes the uuid so it enters the script as a
                // string literal; for example, uuid abc produces zsCall.onSdkLoginResult("abc");.
                JsScriptBridge.getInstance().evaluateJs(String.format(Locale.getDefault(), "zsCall.onSdkLoginResult(%s);", JSONObject.quote(uuid)));
            }
        });
    }

    @JavascriptInterface
    public static void payEvent(String distinctID, String gameOrderId, String channelOrderId, String goods, int price, String reason, String paymentType, boolean isSuccess, int consumeType, boolean useSandBox) {
        // A sandbox payment skips ZTSdk, but ZDSdk always receives the payment together with the
        // useSandBox flag.
        if (!useSandBox) ZTSdk.payEvent(goods, reason, paymentType, consumeType);
        ZDSdk.payEvent(gameOrderId, channelOrderId, goods, price, reason, paymentType, isSuccess, consumeType, useSandBox);
    }

    @JavascriptInterface
    public static void putBuglyUserData(String key, String value) {
        BuglyAgent.putUserData(sdkState.context, key, value);
    }

    @JavascriptInterface
    public static void registerEvent(String distinctID, String uniqueID, boolean registered) {
        BuglyAgent.setUserId(uniqueID);
        ZTSdk.registerEvent(uniqueID);
        ZDSdk.registerEvent(distinctID, uniqueID, registered);
    }

    @JavascriptInterface
    public static void reportCustomProperty(String key, String value) {
        // Builds a one-key object; if put throws, for example on a null key, the error is printed
        // and the empty object is still reported.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZTSdk.reportCustomProperty(sdkState.context, jsonObject);
    }

    @JavascriptInterface
    public static void reportError(String dataStr) {
        try {
            // The title and info keys become the tag and message, and a missing key becomes an
            // empty string.
            JSONObject data = new JSONObject(dataStr);
            String tag = data.has("title") ? data.getString("title") : "";
            String msg = data.has("info") ? data.getString("info") : "";
            SdkManager.getInstance().reportEvent(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public static void reportEvent(String jsonStr) {
        HashMap map;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                map = JSON.parseObject(jsonStr, HashMap.class);
            } catch (Exception e) {
                map = null;
            }
        } else {
            map = null;
        }
        SdkManager sdkManager = SdkManager.getInstance();
        // Until SdkManager has a gameUuid, events are dropped, not queued.
        if (!TextUtils.isEmpty(sdkManager.gameUuid)) {
            HashMap<String, String> headers = new HashMap<>();
            HashMap params = new HashMap<>();
            params.put("app", sdkManager.appName);
            params.put("channel", sdkManager.channel);
            params.put("gameUuid", sdkManager.gameUuid);
            if (map != null) {
                // The page's entries are added after app, channel and gameUuid, so a same-named
                // key overrides them; for example, {"channel":"x"} replaces the SdkManager channel
                // in the request.
                params.putAll(map);
            }
            HttpRequest request = new HttpRequest();
            request.url = "https://stats.example/report";
            request.headers = headers;
            request.params = params;
            request.method = 0;
            request.retryCount = 3;
            // The request goes out through the shared HttpClient with the application context, and
            // ReportListener receives the outcome.
            HttpClient.getInstance().send(sdkManager.application, request, new ReportListener(sdkManager));
        }
    }

    @JavascriptInterface
    public static void setBannerAdLeft(int adId, int left) {
        // Moves an existing banner; an unknown id is ignored, and the native-ad setters behave the
        // same way.
        ZUBannerAd ad = AdManager.getInstance().banners.get(adId);
        if (ad != null) {
            ad.setLeft(left);
        }
    }

    @JavascriptInterface
    public static void setBannerAdTop(int adId, int top) {
        ZUBannerAd ad = AdManager.getInstance().banners.get(adId);
        if (ad != null) {
            ad.setTop(top);
        }
    }

    @JavascriptInterface
    public static void setClipboardData(String data) {
        ((ClipboardManager) sdkState.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("data", data));
    }

    @JavascriptInterface
    public static void setNativeAdLeft(int adId, int left) {
        ZUNativeAd ad = AdManager.getInstance().nativeAds.get(adId);
        if (ad != null) {
            ad.setLeft(left);
        }
    }

    @JavascriptInterface
    public static void setNativeAdTop(int adId, int top) {
        ZUNativeAd ad = AdManager.getInstance().nativeAds.get(adId);
        if (ad != null) {
            ad.setTop(top);
        }
    }

    @JavascriptInterface
    public static void shareAppMessage(String title, String desc, String imageUrl, String path, String udid, int membership) {
        Activity activity = sdkState.activity;
        IWXAPI api = WechatHolder.api;
        // Sharing only happens when WeChat is set up and installed
        if ((api == null ? WechatHolder.WechatRegisterResult.ERR_INIT
                : !api.isWXAppInstalled() ? WechatHolder.WechatRegisterResult.ERR_INSTALL : WechatHolder.WechatRegisterResult.ERR_OK) == WechatHolder.WechatRegisterResult.ERR_OK) {
            // Unlike authorize, a missing or uninstalled WeChat produces no callback; the share is
            // simply not attempted.
            activity.runOnUiThread(new WechatShareTask(path, title, desc, imageUrl, activity, "", membership, udid));
        }
    }

    @JavascriptInterface
    public static void showBannerAd(int adId) {
        AdManager adManager = AdManager.getInstance();
        BaseZUAd ad = adManager.banners.get(adId);
        if (ad != null) {
            // Showing a banner only records its id in pendingBanners and starts a load; no show()
            // call is made here, so display is left to the ad and its listener once the load runs.
            adManager.pendingBanners.add(Integer.valueOf(adId));
            ad.load();
        }
    }

    @JavascriptInterface
    public static void showInterstitialAd(String adUnitId) {
        ZUInterstitialAd ad = AdManager.getInstance().interstitials.get(adUnitId);
        if (ad != null) {
            // Interstitials and rewarded videos are shown directly; loading them is left to the
            // separate load methods.
            ad.show();
        }
    }

    @JavascriptInterface
    public static void showNativeAd(int adId) {
        AdManager adManager = AdManager.getInstance();
        BaseZUAd ad = adManager.nativeAds.get(adId);
        if (ad != null) {
            adManager.pendingNatives.add(Integer.valueOf(adId));
            ad.load();
        }
    }

    @JavascriptInterface
    public static void showRewardedVideoAd(String adUnitId) {
        sdkState.getRewardedAdGuard().check();
        ZURewardedVideoAd ad = AdManager.getInstance().rewardedVideos.get(adUnitId);
        if (ad != null) {
            ad.show();
        }
    }

    @JavascriptInterface
    public static void updateApp(String name, String url, int version, String title, String message, String buttonText, boolean forceUpdate) {
        UpdateManager updateManager = UpdateManager.getInstance(sdkState.activity);
        // The ".apk" suffix is always appended, so the name "game" gives the file name game.apk.
        updateManager.apkName = name + ".apk";
        updateManager.downloadUrl = url;
        updateManager.showNotification = true;
        updateManager.versionCode = version;
        updateManager.title = title;
        updateManager.message = message;
        updateManager.buttonText = buttonText;
        updateManager.smallIcon = R.mipmap.ic_launcher;
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.forcedUpgrade = forceUpdate;
        updateManager.configuration = configuration;
        // UpdateManager's fields are overwritten on every call and must all be set before the task
        // is posted, since the UI-thread task works with whatever values they hold when it runs.
        sdkState.activity.runOnUiThread(new UpdateTask(sdkState, updateManager));
    }

    @JavascriptInterface
    public static void vibrate(int dur) {
        // The duration is passed unchanged to VibrateTask, which runs on the UI thread.
        sdkState.activity.runOnUiThread(new VibrateTask(sdkState, dur));
    }

    @JavascriptInterface
    public static void weekStayEvent() {
        // Like nextDayStayEvent, this forwards a retention event with no arguments, so ZDSdk alone
        // decides what gets recorded.
        ZDSdk.weekStayEvent();
    }

}
