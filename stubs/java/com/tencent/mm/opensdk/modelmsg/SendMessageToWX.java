// Stand-in for the WeChat OpenSDK, an outside sign-in service that can't be had here: the share request and reply.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Share request and reply; Req writes scene, open id and, when present, the message's title,
 * description, thumbnail and page URL into the Bundle.
 */
public final class SendMessageToWX {
    public static final int TYPE = 2;

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
        public String userOpenId;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("wx_scene", scene);
            bundle.putString("wx_userOpenId", userOpenId);
            if (message != null) {
                bundle.putString("wx_title", message.title);
                bundle.putString("wx_description", message.description);
                bundle.putByteArray("wx_thumbData", message.thumbData);
                if (message.mediaObject != null) {
                    bundle.putString("wx_webpageUrl", message.mediaObject.webpageUrl);
                }
            }
        }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return TYPE;
        }
    }
}
