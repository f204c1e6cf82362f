// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): told when the mediation config is loaded.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
