// Stand-in for the WeChat OpenSDK, an outside sign-in service that can't be had here: a shared web page.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
