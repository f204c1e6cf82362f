// Stand-in for the WeChat OpenSDK, an outside sign-in service that can't be had here: a shared message.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public final WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
