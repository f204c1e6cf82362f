/*
 * Immutable pair of a parsed result and an optional cache entry, together with the two listener
 * types. Listener declares no methods, so it only marks a type.
 */
package com.zalvaza.sdk.http;

/**
 * A parsed response: the result and its cache entry (null when the response may not be cached).
 */
public class BaseResponse<T> {

    public final T result;
    public final Cache.Entry cacheEntry;

    public BaseResponse(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    /**
     * Receiver of a request's result; the request's deliverResponse decides how it is handed on.
     */
    public interface Listener<T> {
    }

    public interface ErrorListener {
        void onErrorResponse(int code, String message);
    }
}
