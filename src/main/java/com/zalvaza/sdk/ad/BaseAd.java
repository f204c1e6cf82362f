/*
 * Base for every ad type: it holds the activity, slot, listener and the load and show flags. load
 * checks the ad unit id and the init flag of the platform's own state object, then adds the ad
 * container to the activity once, on the UI thread. Subclasses report results through the notify
 * methods, which update the flags and forward to the listener. show runs the subclass's doShow
 * only when isLoaded is true; otherwise it reports a show error.
 */
package com.zalvaza.sdk.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAdListener;
import com.zalvaza.sdk.adapters.SharedState;
import com.zalvaza.sdk.baidu.BaiduState;
import com.zalvaza.sdk.gdt.GdtManager;
import com.zalvaza.sdk.gromore.GroMoreState;
import com.zalvaza.sdk.kuaishou.KsAdSwitch;
import com.zalvaza.sdk.pangle.PangleAdManager;
import com.zalvaza.sdk.platform.AdPlatform;
import com.zalvaza.sdk.platform.AdType;
import com.zalvaza.sdk.tradplus.TradPlusState;

/**
 * 所有广告类型的基类
 */
public abstract class BaseAd<T extends BaseZUAdListener> {
    public Activity activity;              // 上下文
    public ZUAdSlot adSlot;                // 广告位
    public T listener;                     // 广告监听
    public boolean isLoaded;  // 是否加载成功
    public boolean isViewAdded;  // 是否添加到 Layout 上
    public boolean isLoading; // 是否正在加载中
    /**
     * Cleared by notifyShowError; nothing in this class sets it to true.
     */
    public boolean isShowing;

    public BaseAd(Activity activity, ZUAdSlot adSlot, T listener) {
        this.activity = activity;
        this.adSlot = adSlot;
        this.listener = listener;
    }

    public abstract AdType getAdType();

    public abstract void addViewToActivity();

    public abstract void sendRequest();

    public abstract AdPlatform getPlatform();

    public abstract int getEcpm();

    /**
     * Clearing isLoaded as well means a later show reports a not-loaded error instead of calling
     * doShow.
     */
    public void notifyLoadError(int errCode, String errMsg) {
        isLoading = false;
        isLoaded = false;
        if(null != listener) {
            listener.onLoadError(errCode, errMsg);
        }
    }

    /**
     * Clearing isLoaded forces a new load before the next show can reach doShow.
     */
    public void notifyShowError(int errCode, String errMsg) {
        isShowing = false;
        isLoaded = false;
        if(null != listener) {
            listener.onShowError(errCode, errMsg);
        }
    }

    /**
     * 加载
     */
    public void load() {
        // TextUtils.isEmpty is true for both null and "", so with no ad unit id load returns
        // without any listener callback.
        if(TextUtils.isEmpty(adSlot.adUnitId)) {
            return;
        }

        // A platform missing from this chain keeps isInit false, so load does nothing for it.
        boolean isInit = false;
        if(getPlatform() == AdPlatform.PANGLE) {
            isInit = PangleAdManager.getInstance().isInitialized();
        } else if(getPlatform() == AdPlatform.GDT) {
            isInit = GdtManager.getInstance().initialized;
        } else if(getPlatform() == AdPlatform.KW) {
            isInit = KsAdSwitch.getInstance().enabled;
        } else if(getPlatform() == AdPlatform.AT) {
            isInit = SharedState.getInstance().initialized;
        } else if(getPlatform() == AdPlatform.BXM) {
            isInit = BaiduState.getInstance().initialized;
        } else if(getPlatform() == AdPlatform.GroMore) {
            isInit = GroMoreState.getInstance().initialized;
        } else if(getPlatform() == AdPlatform.TradPlus) {
            isInit = TradPlusState.getInstance().initialized;
        }

        // If the platform SDK is not initialized, load returns quietly without notifying the
        // listener. The view is added once; a later load keeps it.
        if(isInit) {
            // 主线程执行
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The check and the flag update both run on the UI thread, so two queued
                    // runnables cannot both add a container.
                    if (!isViewAdded) {
                        addViewToActivity();
                        isViewAdded = true;
                    }
                }
            });
        }
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void notifyLoaded() {
        isLoading = false;
        isLoaded = true;
        if(listener != null) {
            listener.onLoaded();
        }
    }

    public void notifyShow() {
        if(listener != null) {
            listener.onShow();
        }
    }

    /**
     * 展示
     */
    public void show() {
        // A show before loading gets onShowError with code -1 and a fixed message, and doShow is
        // not called.
        if(!isLoaded()) {
            if(null != listener) {
                listener.onShowError(-1, "请先加载广告");
            }
        } else {
            doShow();
        }
    }

    /**
     * 各个模板自己去实现展示
     */
    public abstract void doShow();
}
