/*
 * Single-method callback that hands a string result to its caller.
 */
package com.zalvaza.sdk.callback;

public interface StringCallback {
    void onResult(String data);
}
