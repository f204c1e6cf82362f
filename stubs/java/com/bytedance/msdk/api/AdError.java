// Stand-in for the GroMore ad SDK (an outside ad service that can't be had here): a load error (the stand-in never fails a load).
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;
}
