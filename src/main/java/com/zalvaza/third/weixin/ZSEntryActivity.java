/*
 * Full-screen activity that receives a callback intent from the WeChat OpenSDK and closes itself.
 * onCreate hands the launching intent to an IWXAPI, which calls back into onReq or onResp. Both
 * callbacks finish the activity. For an auth response, the error code is passed to the listener
 * held in WechatHolder, together with either the auth code or the error text.
 */
package com.zalvaza.third.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvaza.sdk.auth.WechatAuthListener;
import com.zalvaza.sdk.wechat.WechatHolder;
import com.zalvaza.sdk.wechat.WechatListener;

public class ZSEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Built with a null app id. handleIntent passes the launching intent back to this
        // activity's onReq and onResp; an intent it can't handle finishes the activity here.
        IWXAPI wx = WXAPIFactory.createWXAPI(this, null, false);
        if (!wx.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // finish() only schedules the close, so the rest of the response is still handled below.
        finish();

        int result = baseResp.errCode;
        // 仅处理授权登录回调
        if (baseResp.getType() == 1) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            String authCode = "";
            // An errCode of 0 passes the auth code and any other value passes errStr. The listener
            // therefore gets one string whose meaning depends on result.
            if (result == 0) {
                authCode = authResp.code;
            } else {
                authCode = authResp.errStr;
            }

            WechatListener listener = WechatHolder.wxListener;
            // The held listener is cast to WechatAuthListener, so it has to be of that type when
            // an auth response arrives.
            if (null != listener) {
                ((WechatAuthListener) listener).onAuthResult(result, authCode);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

}
