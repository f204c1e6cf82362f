/*
 * Receives the device's OAID result and stores a usable id in ZSUtils.oaid, where registerDevice
 * later reads it.
 */
package com.zalvaza.sdk.report;

import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.core.SdkLog;

import java.util.regex.Pattern;

public class OaidIdentifierListener implements IIdentifierListener {

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {

        SdkLog.getInstance().debug("isSupport=%b", isSupport);

        if (isSupport) {

            String oaId = idSupplier.getOAID();

            if (!TextUtils.isEmpty(oaId)) {
                // Pattern.matches must match the whole string, so an id made only of zeros and
                // hyphens, such as 0000-0000, is not stored. Any other non-empty id replaces
                // ZSUtils.oaid.
                if (!Pattern.matches("^[0-]*", oaId)) {
                    ZSUtils.oaid = oaId;
                }
            }

            SdkLog.getInstance().debug("oaId=%s", oaId);
        }
    }

    /**
     * The manager argument is not kept.
     */
    public OaidIdentifierListener(SdkManager sdkManager) {
    }
}
