/*
 * Result interface of an HttpClient request; onSuccess gets the body as a plain Object, so the
 * receiver casts it.
 */
package com.zalvaza.sdk.http;

/**
 * Answer of an HttpClient request, delivered on the main thread: the body on success, or the HTTP
 * status (-1 when no response came) and a message on failure.
 */
public interface ReportCallback {

    void onSuccess(Object data);

    void onError(int code, String msg);
}
