/*
 * Builds a splash ad the same way as the rewarded one: it picks the price entries for the slot,
 * creates one adapter per handled platform and hands the list to BaseZUAd. Before that it reads a
 * cached JSON config from preferences. Any app ids it holds are written into static AdConfig
 * fields, and a zero-price splash entry is appended for each non-empty unit id. ZUSdk is then
 * initialised again. Because AdConfig is shared static state, these writes stay visible to all
 * later readers of those fields.
 */
package com.zalvaza.ad.sdk.splash;

import android.app.Activity;
import android.text.TextUtils;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.ZUConfig;
import com.zalvaza.ad.sdk.ZUSdk;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.ad.SplashAd;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.gromore.GroMoreSplashAd;
import com.zalvaza.sdk.pangle.PangleSplashAd;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdPriceEntry;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.report.SdkManager;
import com.zalvaza.sdk.storage.PreferenceStore;
import com.zalvaza.sdk.tradplus.TradPlusSplashAd;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZUSplashAd extends BaseZUAd<SplashAd, ZUSplashAdListener> implements ZUSplashAdListener {

    public ZUSplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener listener) {
        super(activity, adSlot, listener);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepareAds();
            }
        });
    }

    @Override
    public void prepareAds() {
        SdkManager sdkManager = SdkManager.getInstance();

        // 读取缓存的开屏配置，补充应用 id 与开屏广告位
        String splashData = (String) PreferenceStore.getInstance(this.activity.getApplicationContext()).get("splash_data", "");
        // An empty or missing cache skips the whole block, so AdConfig stays as it was and initSdk
        // is not called.
        if (!TextUtils.isEmpty(splashData)) {
            try {
                // If parsing or a getString call throws, the catch below prints the stack trace.
                // Assignments made before the failing key stay in place and initSdk is not
                // reached.
                JSONObject data = new JSONObject(splashData);
                if (data.has("bu_app_id")) {
                    AdConfig.pangleAppId = data.getString("bu_app_id");
                }
                if (data.has("m_app_id")) {
                    AdConfig.groMoreAppId = data.getString("m_app_id");
                }
                if (data.has("at_app_id")) {
                    AdConfig.atAppId = data.getString("at_app_id");
                }
                if (data.has("at_app_key")) {
                    AdConfig.atAppKey = data.getString("at_app_key");
                }
                if (data.has("tp_app_id")) {
                    AdConfig.tradPlusAppId = data.getString("tp_app_id");
                }
                if (data.has("bu_splash")) {
                    String unitId = data.getString("bu_splash");
                    if (!TextUtils.isEmpty(unitId)) {
                        // The entry carries an empty first field and a price of 0.0. A key that is
                        // present but has an empty value adds nothing.
                        AdConfig.adList.add(new AdPriceEntry("", AdPlatform.PANGLE, AdType.SPLASH, unitId, 0.0));
                    }
                }
                if (data.has("m_splash")) {
                    String unitId = data.getString("m_splash");
                    if (!TextUtils.isEmpty(unitId)) {
                        AdConfig.adList.add(new AdPriceEntry("", AdPlatform.GroMore, AdType.SPLASH, unitId, 0.0));
                    }
                }
                if (data.has("at_splash")) {
                    String unitId = data.getString("at_splash");
                    if (!TextUtils.isEmpty(unitId)) {
                        AdConfig.adList.add(new AdPriceEntry("", AdPlatform.AT, AdType.SPLASH, unitId, 0.0));
                    }
                }
                if (data.has("tp_splash")) {
                    String unitId = data.getString("tp_splash");
                    if (!TextUtils.isEmpty(unitId)) {
                        AdConfig.adList.add(new AdPriceEntry("", AdPlatform.TradPlus, AdType.SPLASH, unitId, 0.0));
                    }
                }
                // The config takes the app id and the debug flag from the SdkManager singleton's
                // fields as they are at this moment.
                ZUSdk.initSdk(sdkManager.application, new ZUConfig.Builder().setAppId(sdkManager.appId).setDebug(sdkManager.debugMode).build());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The cache step runs first so that any entries it appended to AdConfig.adList already
        // exist when getEntries is asked for splash entries.
        ArrayList<AdPriceEntry> entries = AdConfig.getEntries(new AdType[]{AdType.SPLASH}, slot.adUnitId);

        priceModes = AdConfig.splashPriceModes;

        for (int i = 0; i < entries.size(); i++) {
            AdPriceEntry entry = entries.get(i);
            SplashAd adapter = null;

            ZUAdSlot adSlot = (ZUAdSlot) this.slot.clone();
            adSlot.adUnitId = entry.adUnitId;


            // Four platforms are handled here. An entry for any other platform gets no adapter and
            // is skipped.
            if (entry.platform == AdPlatform.PANGLE) {
                adapter = new PangleSplashAd(this.activity, adSlot, this);
            } else if (entry.platform == AdPlatform.GroMore) {
                adapter = new GroMoreSplashAd(this.activity, adSlot, this);
            } else if (AdPlatform.AT == entry.platform) {
                adapter = new com.zalvaza.sdk.adapters.SplashAd(this.activity, adSlot, this);
            } else if (AdPlatform.TradPlus == entry.platform) {
                adapter = new TradPlusSplashAd(this.activity, adSlot, this);
            }

            if (null != adapter) {
                adList.add(adapter);
            }
        }

        super.prepareAds();
    }

    @Override
    public void onClose(boolean completed) {
        if (null != listener)
            listener.onClose(completed);
    }

    public void show() {
        // Unlike the rewarded ad, calling show with nothing loaded returns silently, with no
        // listener callback.
        if(null == currentAd) return;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentAd.show();
            }
        });
    }
}
