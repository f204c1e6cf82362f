/*
 * Base description of an HTTP request: the method, URL, headers, params, timeout and retry count
 * that HttpClient reads, plus the hooks it calls back. One params map feeds both getRequestUrl and
 * getBody, and the method decides which of them carries it, so params are never sent in both
 * places. Errors go to the optional ErrorListener through deliverError, and successes go through
 * the subclass's deliverResponse.
 */
package com.zalvaza.sdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A request that HttpClient performs: GET (0) puts the params in the query, POST (1) sends them
 * form-encoded. Subclasses parse the response and deliver its result.
 */
public abstract class BaseRequest<T> {

    public static final int GET = 0;
    public static final int POST = 1;

    public final int method;
    public final String url;
    public final BaseResponse.ErrorListener errorListener;

    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> params = new HashMap<>();
    /**
     * 10 s by default; HttpClient overwrites this with its own request's timeout, converted from
     * seconds.
     */
    public int timeoutMs = 10000;
    /**
     * Extra attempts after the first: 0 means one try, and 2 means up to three.
     */
    public int retryCount = 0;

    public BaseRequest(int method, String url, BaseResponse.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract BaseResponse<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public void deliverError(int code, String message) {
        if (errorListener != null) {
            errorListener.onErrorResponse(code, message);
        }
    }

    /**
     * The URL to open: for GET the encoded params are appended to the query.
     */
    public String getRequestUrl() {
        String query = encodeParams();
        // Example: params {a=1} on GET to url u give u?a=1. POST, or an empty query, returns url
        // unchanged.
        if (method != GET || query.length() == 0) {
            return url;
        }
        return url + "?" + query;
    }

    /**
     * The POST body, or null for GET.
     */
    public byte[] getBody() {
        if (method != POST) {
            return null;
        }
        try {
            return encodeParams().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this empty body is not reached in
            // practice.
            return new byte[0];
        }
    }

    /**
     * "k1=v1&k2=v2", UTF-8 URL-encoded. Null values are left out; other values are sent as their
     * text (the params may carry numbers parsed from the game's JSON).
     */
    public String encodeParams() {
        StringBuilder builder = new StringBuilder();
        // Viewed as Map<?, ?> so that values which are not Strings at runtime are read through
        // String.valueOf without a ClassCastException.
        Map<?, ?> map = params;
        try {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // URLEncoder uses form encoding, so spaces become '+': "a b" is sent as a+b.
                builder.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
                builder.append('=');
                builder.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
