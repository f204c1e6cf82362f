// Stand-in for the MSA device id service (miitmdid), outside code that can't be had here: answers as a device with ad tracking limited.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    /**
     * The OAID of a device with ad tracking limited.
     */
    public static final String LIMITED_OAID = "00000000-0000-0000-0000-000000000000";

    /**
     * Answers the listener at once with OnSupport(true, supplier) whose OAID is all zeros;
     * returns 0.
     */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (logOn) {
            Log.i("MdidSdkHelper", "InitSdk oaid=" + LIMITED_OAID);
        }
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return LIMITED_OAID;
            }
        });
        return 0;
    }
}
