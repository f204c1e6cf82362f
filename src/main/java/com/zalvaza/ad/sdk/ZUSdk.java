/*
 * Starts the ad network libraries found in the app at run time. If the AnyThink core class can be
 * loaded, only AnyThink is started. Otherwise TradPlus is started if present. Without either,
 * GroMore, Pangle, GDT, Kuaishou and the bxm network are each started on their own. Each network
 * has a state object whose flag or manager records that it started. App ids come from static
 * AdConfig fields. ZUConfig supplies only the debug flag, the texture-view flag and the app id
 * compared for test mode.
 */
package com.zalvaza.ad.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.bianxianmao.sdk.manager.BDAdvanceConfig;
import com.bianxianmao.sdk.manager.BDManager;
import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.tradplus.ads.open.TradPlusSdk;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.ad.AdLog;
import com.zalvaza.sdk.adapters.SharedState;
import com.zalvaza.sdk.baidu.BaiduState;
import com.zalvaza.sdk.adconfig.AdConfig;
import com.zalvaza.sdk.gdt.GdtManager;
import com.zalvaza.sdk.gromore.GroMoreState;
import com.zalvaza.sdk.kuaishou.KsAdSwitch;
import com.zalvaza.sdk.log.SdkLogBase;
import com.zalvaza.sdk.pangle.PangleAdManager;
import com.zalvaza.sdk.state.InstanceHolder;
import com.zalvaza.sdk.tradplus.TradPlusState;

public class ZUSdk {

	/**
	 * Can be called more than once: a network is set up only while its flag or manager is unset,
	 * and is skipped when its app id in AdConfig is null or empty.
	 */
	public static void initSdk(Context context, ZUConfig config) {
		// Created only on the first call; later calls keep the existing holder.
		if (InstanceHolder.instance == null) {
			InstanceHolder.instance = new InstanceHolder();
		}
		boolean useTextureView = config.isUseTextureView();
		boolean isDebug = config.isDebug();
		SdkLogBase logBase = AdLog.getInstance();
		boolean testMode = "999".equals(config.getAppId());
		// The shared logger takes the debug flag before any network starts. The same flag is
		// passed into each network's own debug option below.
		logBase.debug = isDebug;
		logBase.testMode = testMode;

		// AnyThink is preferred, then TradPlus; without either, each network is initialised on its own
		boolean hasAnyThink = false;
		try {
			// Catching Throwable means a missing class, or one that fails to link, just leaves the
			// flag false. The network's API is called only after this probe succeeds.
			Class.forName("com.anythink.core.api.ATSDK");
			hasAnyThink = true;
		} catch (Throwable e) {}
		if (hasAnyThink) {
			SharedState sharedState = SharedState.getInstance();
			String atAppId = AdConfig.atAppId;
			String atAppKey = AdConfig.atAppKey;
			// atAppKey is not checked and is passed to init as it is. Only the app id must be
			// non-empty.
			if (!sharedState.initialized && !TextUtils.isEmpty(atAppId)) {
				boolean atPresent = false;
				try {
					Class.forName("com.anythink.core.api.ATSDK");
					atPresent = true;
				} catch (Throwable e) {}
				if (atPresent) {
					ATSDK.init(context, atAppId, atAppKey);
					ATSDK.setNetworkLogDebug(isDebug);
					// Set only after init returns normally. If init throws, the flag stays false
					// and the exception leaves initSdk.
					sharedState.initialized = true;
				}
			}
		} else {
			boolean hasTradPlus = false;
			try {
				Class.forName("com.tradplus.ads.open.TradPlusSdk");
				hasTradPlus = true;
			} catch (Throwable e) {}
			if (hasTradPlus) {
				TradPlusState tradPlusState = TradPlusState.getInstance();
				String tradPlusAppId = AdConfig.tradPlusAppId;
				if (!tradPlusState.initialized && !TextUtils.isEmpty(tradPlusAppId)) {
					boolean tradPlusPresent = false;
					try {
						Class.forName("com.tradplus.ads.open.TradPlusSdk");
						tradPlusPresent = true;
					} catch (Throwable e) {}
					if (tradPlusPresent) {
						TradPlusSdk.initSdk(context, tradPlusAppId);
						tradPlusState.initialized = true;
					}
				}
			} else {
				GroMoreState groMoreState = GroMoreState.getInstance();
				String groMoreAppId = AdConfig.groMoreAppId;
				if (!groMoreState.initialized && !TextUtils.isEmpty(groMoreAppId)) {
					boolean groMorePresent = false;
					try {
						Class.forName("com.bytedance.msdk.api.TTAdsSdk");
						groMorePresent = true;
					} catch (Throwable e) {}
					if (groMorePresent) {
						// The app name comes from the app_name string resource. The remaining
						// options are fixed values, not taken from ZUConfig.
						TTAdConfig groMoreConfig = new TTAdConfig.Builder().appId(groMoreAppId)
								.appName(context.getResources().getString(R.string.app_name)).openAdnTest(false)
								.isPanglePaid(false).openDebugLog(isDebug).usePangleTextureView(useTextureView)
								.setPangleTitleBarTheme(1).allowPangleShowNotify(true)
								.allowPangleShowPageWhenScreenLock(true)
								.setPangleDirectDownloadNetworkType(new int[]{4, 1})
								.needPangleClearTaskReset(new String[0]).build();
						// GroMore receives the application context, while the other networks
						// receive the context exactly as passed in.
						TTMediationAdSdk.initialize(context.getApplicationContext(), groMoreConfig);
						groMoreState.initialized = true;
					}
				}
				PangleAdManager pangleAdManager = PangleAdManager.getInstance();
				String pangleAppId = AdConfig.pangleAppId;
				// For Pangle, a non-null manager stands in for a started flag. If init returns
				// null, the next initSdk call tries again.
				if (pangleAdManager.adManager == null && !TextUtils.isEmpty(pangleAppId)) {
					boolean panglePresent = false;
					try {
						Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
						panglePresent = true;
					} catch (Throwable e) {}
					if (panglePresent) {
						pangleAdManager.adManager = TTAdSdk.init(context,
								new com.bytedance.sdk.openadsdk.TTAdConfig.Builder().appId(pangleAppId)
								.useTextureView(useTextureView)
								.appName(context.getResources().getString(R.string.app_name)).titleBarTheme(1)
								.allowShowNotify(true).debug(isDebug).directDownloadNetworkType(4, 1)
								.supportMultiProcess(true).needClearTaskReset().build());
					}
				}
				GdtManager gdtManager = GdtManager.getInstance();
				String gdtAppId = AdConfig.gdtAppId;
				if (!gdtManager.initialized && !TextUtils.isEmpty(gdtAppId)) {
					boolean gdtPresent = false;
					try {
						Class.forName("com.qq.e.comm.managers.GDTADManager");
						gdtPresent = true;
					} catch (Throwable e) {}
					if (gdtPresent) {
						// The flag takes initWith's return value, so a false result lets a later
						// call retry.
						gdtManager.initialized = GDTADManager.getInstance().initWith(context, gdtAppId);
					}
				}
				KsAdSwitch ksAdSwitch = KsAdSwitch.getInstance();
				String ksAppId = AdConfig.ksAppId;
				if (!ksAdSwitch.enabled && !TextUtils.isEmpty(ksAppId)) {
					boolean ksPresent = false;
					try {
						Class.forName("com.kwad.sdk.api.KsAdSDK");
						ksPresent = true;
					} catch (Throwable e) {}
					if (ksPresent) {
						// Likewise, a false return from KsAdSDK.init leaves the switch off, and
						// the next call retries.
						ksAdSwitch.enabled = KsAdSDK.init(context,
								new SdkConfig.Builder().appId(ksAppId)
								.appName(context.getResources().getString(R.string.app_name)).showNotification(true)
								.debug(isDebug).build());
					}
				}
				BaiduState baiduState = BaiduState.getInstance();
				String bxmAppId = AdConfig.bxmAppId;
				if (!baiduState.initialized && !TextUtils.isEmpty(bxmAppId)) {
					boolean bxmPresent = false;
					try {
						Class.forName("com.bianxianmao.sdk.manager.BDManager");
						bxmPresent = true;
					} catch (Throwable e) {}
					if (bxmPresent) {
						// The shared BDAdvanceConfig is set up with app name, debug and audit
						// before BDManager.init is called.
						BDAdvanceConfig.getInstance().setAppName(context.getResources().getString(R.string.app_name))
								.setDebug(isDebug).enableAudit(false);
						BDManager.getStance().init(context, bxmAppId);
						// Unlike GDT and Kuaishou, this flag is set no matter what init reports.
						baiduState.initialized = true;
					}
				}
			}
		}
	}
}
