/*
 * Loads one ad slot by trying a list of per-platform ad entries in turn. It acts as the listener
 * for those entries and forwards their results to the caller's listener. load marks a request as
 * pending. Once prepareAds has run (a subclass fills adList and then calls the base version),
 * requestAd picks the current price mode and tryNextAd walks adList in two rounds. Each entry
 * error moves adPosition forward and tries the next entry. The outcome is settled by the first
 * success, or by an error after both rounds are used up; loading, adPosition, firstRound,
 * priceIndex and currentAd carry the state between these calls.
 */
package com.zalvaza.ad.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.sdk.ad.BaseAd;
import com.zalvaza.sdk.ad.AdLog;
import com.zalvaza.sdk.listener.SdkLoadResult;
import com.zalvaza.sdk.log.SdkLogBase;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.report.SdkManager;

import java.util.ArrayList;

public abstract class BaseZUAd<UAd extends BaseAd<AdListener>, AdListener extends BaseZUAdListener> implements BaseZUAdListener {
    public Activity activity;

    public ZUAdSlot slot;

    /**
     * Set only by prepareAds; until then load just leaves loading true so that prepareAds can
     * start the pending request.
     */
    public boolean initialized = false;

    // 是否在加载广告
    public boolean loading = false;

    // 该广告的列表
    public ArrayList<UAd> adList = new ArrayList<>();

    // 广告价格位置 广告价格的位置索引
    public int priceIndex = 0;

    // 广告价格模式列表
    public ArrayList<AdPlatform> priceModes = new ArrayList<>();

    // 当前价格模式
    public AdPlatform currentPriceMode = AdPlatform.CPM;

    // 广告平台位置 用于轮询广告平台索引
    public int adPosition = 0;

    // 是否为轮询第一轮
    public boolean firstRound = true;

    // 当前广告
    public UAd currentAd = null;

    // 是否已等待过 SDK 加载完成
    public boolean waitedForSdk = false;

    public AdListener listener;

    public BaseZUAd(Activity activity, ZUAdSlot slot, AdListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    /**
     * priceIndex moves on only for a first-round success, so the next requestAd switches to the
     * next price mode; a second-round success keeps the same mode.
     */
    @Override
    public void onLoaded() {
        AdLog.getInstance().trace();
        if (firstRound) {
            priceIndex++;
        }
        loading = false;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onLoadError(int errCode, String errMsg) {
        SdkLogBase log = AdLog.getInstance();
        // currentAd is the entry that tryNextAd last selected, so the log names the platform and
        // ad type that failed.
        Object[] args = {currentAd.getPlatform().getType(), currentAd.getAdType().getType(), errCode, errMsg};
        if (log.debug) {
            String message = String.format("adUnion=%d, adType=%d, errCode=%d, errMsg=%s", args);
            Log.w(log.tag, SdkLogBase.getTraceInfo() + "\n" + message);
        }
        // Moves past the failed entry; tryNextAd decides whether another entry remains or the
        // whole load has failed.
        adPosition++;
        tryNextAd();
    }

    /**
     * 尝试加载下一个广告平台的广告
     */
    public final void tryNextAd() {
        // 已经尝试完了所有广告平台
        if (adPosition >= adList.size()) {
            // 第二轮轮询也已结束
            if (!firstRound) {
                // Both rounds are used up: loading is cleared and the caller gets error code
                // -2000.
                loading = false;
                if (listener != null) {
                    listener.onLoadError(-2000, "\u6240\u6709\u5e7f\u544a\u5c42\u90fd\u52a0\u8f7d\u5931\u8d25");
                }
                return;
            }
            // 第二轮轮询从0开始
            firstRound = false;
            adPosition = 0;
        }
        currentAd = adList.get(adPosition);
        // With CPM as the mode, every entry matches; otherwise only entries whose platform equals
        // the mode match.
        boolean matchesPriceMode = AdPlatform.CPM == currentPriceMode || currentAd.getPlatform() == currentPriceMode;
        // Round one tries matching entries and round two tries the rest. Example: entries [PANGLE,
        // GDT, PANGLE] with mode PANGLE try indexes 0 and 2, then index 1. Under CPM, round two
        // skips every entry and ends in the -2000 error.
        if ((firstRound && matchesPriceMode) || (!firstRound && !matchesPriceMode)) {
            // An entry that is already loading gets no second request, and this call returns
            // without reporting anything.
            if (!currentAd.isLoading) {
                currentAd.isLoading = true;
                if (currentAd.isViewAdded) {
                    // An entry whose view is added and which is already loaded reports success at
                    // once through its own listener, with no new request.
                    if (currentAd.isLoaded()) {
                        currentAd.isLoading = false;
                        if (currentAd.listener != null) {
                            currentAd.listener.onLoaded();
                        }
                    } else {
                        currentAd.isLoaded = false;
                        currentAd.sendRequest();
                    }
                } else {
                    // Not-added entries report error -1 through their listener; the subclasses
                    // build entries with this object as listener, so onLoadError then advances to
                    // the next entry.
                    currentAd.isLoading = false;
                    if (currentAd.listener != null) {
                        currentAd.listener.onLoadError(-1, "\u8bf7\u5148\u521d\u59cb\u5316\u5e7f\u544a\u4f4d");
                    }
                }
            }
        } else {
            // 跳过本轮不加载的广告位
            adPosition++;
            // Skipping recurses once per skipped entry, so the depth stays within the list size
            // for each round.
            tryNextAd();
        }
    }

    public final void requestAd() {
        if (adList.size() == 0) {
            // The first empty list waits once for the SDK to finish and then rebuilds the list;
            // prepareAds then runs the waiting request (loading is still true).
            // waitedForSdk makes a second empty result report an error instead of waiting forever.
            if (!waitedForSdk) {
                // SDK 加载完成后重新准备广告
                SdkManager.getInstance().addSdkListener(new SdkLoadResult() {
                    @Override
                    public void complete() {
                        waitedForSdk = true;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                prepareAds();
                            }
                        });
                    }
                });
            } else {
                loading = false;
                if (listener != null) {
                    listener.onLoadError(-1, "\u8bf7\u68c0\u67e5\u5e7f\u544a\u4f4d");
                }
            }
        } else {
            // priceIndex wraps to 0 at the end of the list. Example: with two modes, a first-round
            // success makes it 2, and the next request uses index 0.
            if (this.priceModes != null && !this.priceModes.isEmpty()) {
                if (priceIndex >= priceModes.size()) {
                    priceIndex = 0;
                }
                currentPriceMode = priceModes.get(priceIndex);
            }
            // Every request starts again from the first entry in round one.
            adPosition = 0;
            firstRound = true;
            tryNextAd();
        }
    }

    @Override
    public void onShow() {
        AdLog.getInstance().trace();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onShowError(int errCode, String errMsg) {
        AdLog.getInstance().trace();
        if (listener != null) {
            listener.onShowError(errCode, errMsg);
        }
    }

    @Override
    public void onAdClick() {
        AdLog.getInstance().trace();
        if (listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * loading is true here only if load was called before initialization, so that pending request
     * starts now.
     */
    public void prepareAds() {
        initialized = true;
        if (loading) {
            requestAd();
        }
    }

    /**
     * 获取上次加载的广告平台eCPM
     *
     * @return 加载的广告平台eCPM
     */
    public int getPreEcpm() {
        // Returns 0 when no entry has been selected yet.
        if (currentAd == null) {
            return 0;
        }
        return this.currentAd.getEcpm();
    }

    public void load() {
        // A second load while one is in progress is ignored; callers hear only about the first.
        if (loading) {
            return;
        }
        loading = true;
        if (initialized) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An entry that is already loaded is reused before any request; the first such
                    // entry in list order wins.
                    for (int i = 0; i < adList.size(); i++) {
                        if (adList.get(i).isLoaded()) {
                            currentAd = adList.get(i);
                            loading = false;
                            if (listener != null) {
                                listener.onLoaded();
                            }
                            return;
                        }
                    }
                    requestAd();
                }
            });
        }
    }

}
