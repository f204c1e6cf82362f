/*
 * Turns an HTTP response into a String body plus a cache entry whose expiry comes from the
 * response headers, then hands the body to the report callback behind its listener.
 * parseNetworkResponse decodes the bytes with the charset named in Content-Type. It then reads
 * Cache-Control, Expires, Date, Last-Modified and ETag into a Cache.Entry. deliverResponse reads
 * the listener under mLock and calls its callback's onSuccess.
 */
package com.zalvaza.sdk.net;

import com.zalvaza.sdk.http.BaseRequest;
import com.zalvaza.sdk.http.BaseResponse;
import com.zalvaza.sdk.http.Cache;
import com.zalvaza.sdk.http.NetworkResponse;
import com.zalvaza.sdk.http.ReportCallback;
import com.zalvaza.sdk.report.ReportHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends BaseRequest<String> {

    /**
     * Guards the read of mListener in deliverResponse.
     */
    public final Object mLock = new Object();
    public BaseResponse.Listener<String> mListener;

    public StringRequest(int method, String url, BaseResponse.Listener<String> listener, BaseResponse.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    public BaseResponse<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // ISO-8859-1 is used when Content-Type names no charset.
            String charset = "ISO-8859-1";
            String contentType = response.headers.get("Content-Type");
            if (contentType != null) {
                String[] params = contentType.split(";", 0);
                // Index 0 is the media type, so parameters start at 1. For example, "text/html;
                // charset=UTF-8" splits into "text/html" and " charset=UTF-8", which trims and
                // splits into charset and UTF-8. The key match is case-sensitive.
                for (int i = 1; i < params.length; i++) {
                    String[] pair = params[i].trim().split("=", 0);
                    if (pair.length == 2 && pair[0].equals("charset")) {
                        charset = pair[1];
                        break;
                    }
                }
            }
            parsed = new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset instead of
            // failing.
            parsed = new String(response.data);
        }

        // Derive the cache entry and its expiry times from the response headers
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        String dateHeader = headers.get("Date");
        // 0 stands for a missing Date header.
        long serverDate = dateHeader != null ? NetUtils.parseDate(dateHeader) : 0L;
        String cacheControl = headers.get("Cache-Control");

        boolean noCache = false;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        long maxAge = 0L;
        long staleWhileRevalidate = 0L;
        if (cacheControl != null) {
            hasCacheControl = true;
            String[] tokens = cacheControl.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // no-cache or no-store stops parsing at once and leaves entry null, so the
                // response gets no cache entry.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    noCache = true;
                    break;
                }
                // substring(8) skips "max-age=" and substring(23) skips "stale-while-revalidate=";
                // a value that fails to parse leaves the field at 0.
                if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }

        Cache.Entry entry = null;
        if (!noCache) {
            String expiresHeader = headers.get("Expires");
            long serverExpires = expiresHeader != null ? NetUtils.parseDate(expiresHeader) : 0L;
            String lastModifiedHeader = headers.get("Last-Modified");
            long lastModified = lastModifiedHeader != null ? NetUtils.parseDate(lastModifiedHeader) : 0L;
            String etag = headers.get("ETag");
            long softExpire;
            long finalExpire;
            // Whenever Cache-Control is present, Expires is ignored, and a header such as "public"
            // with no max-age gives softExpire equal to now. For example, "max-age=60,
            // stale-while-revalidate=30" gives a soft expiry of now+60000 ms and a final expiry of
            // now+90000 ms; adding must-revalidate makes both now+60000.
            if (hasCacheControl) {
                softExpire = now + maxAge * 1000L;
                if (mustRevalidate) {
                    finalExpire = softExpire;
                } else {
                    finalExpire = staleWhileRevalidate * 1000L + softExpire;
                }
            } else {
                finalExpire = 0L;
                // Without Cache-Control, the span from Date to Expires is added to the local
                // clock, so server and device clocks need not agree. For example, Expires one hour
                // after Date gives both times now+3600000 ms. Expires before Date, or a missing
                // Date, leaves both at 0.
                if (serverDate > 0L && serverExpires >= serverDate) {
                    finalExpire = now + (serverExpires - serverDate);
                }
                softExpire = finalExpire;
            }
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = etag;
            // softTtl and ttl hold absolute times in milliseconds, not durations.
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allHeaders = response.allHeaders;
        }
        return new BaseResponse<String>(parsed, entry);
    }

    public void deliverResponse(String response) {
        BaseResponse.Listener<String> listener;
        // The listener is copied under the lock and called outside it, so the callback runs
        // without holding mLock.
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            // The listener must be a ReportHelper.ReportListener, or this cast throws
            // ClassCastException. A null callback skips delivery.
            ReportCallback callback = ((ReportHelper.ReportListener) listener).callback;
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }

}
