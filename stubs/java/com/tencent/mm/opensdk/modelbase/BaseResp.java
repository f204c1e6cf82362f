// Stand-in for the WeChat OpenSDK, an outside sign-in service that can't be had here: WeChat's reply.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    /**
     * Puts the reply's fields into the bundle that comes back from WeChat.
     */
    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_type", getType());
        bundle.putInt("wx_errCode", errCode);
        bundle.putString("wx_errStr", errStr);
        bundle.putString("wx_transaction", transaction);
    }

    /**
     * Reads back what toBundle wrote.
     */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_errCode");
        errStr = bundle.getString("wx_errStr");
        transaction = bundle.getString("wx_transaction");
    }
}
