// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): the class whose presence tells that the SDK is packaged.
package com.bytedance.msdk.api;

public class TTAdsSdk {
}
