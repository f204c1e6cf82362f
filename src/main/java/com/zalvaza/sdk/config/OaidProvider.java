/*
 * Gives Turbo an OAID by returning whatever ZSUtils.oaid holds at each call.
 */
package com.zalvaza.sdk.config;

import com.kwai.monitor.log.OAIDProxy;
import com.zalvaza.lib.util.ZSUtils;

public final class OaidProvider implements OAIDProxy {

    @Override
    public String getOAID() {
        return ZSUtils.oaid;
    }
}
