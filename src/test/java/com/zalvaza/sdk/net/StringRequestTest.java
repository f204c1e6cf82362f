package com.zalvaza.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalvaza.sdk.http.BaseResponse;
import com.zalvaza.sdk.http.Cache;
import com.zalvaza.sdk.http.NetworkResponse;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class StringRequestTest {

    // Parses the body "é" (UTF-8) with the given header names and values, as HttpClient hands them on.
    static BaseResponse<String> parse(String... headers) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < headers.length; i += 2) map.put(headers[i], headers[i + 1]);
        byte[] body = "\u00e9".getBytes(StandardCharsets.UTF_8);
        return new StringRequest(0, "https://stats.example/", null, null).parseNetworkResponse(new NetworkResponse(200, body, map, null));
    }

    @Test
    public void theBodyIsReadInTheCharsetOfItsContentTypeOrElseInLatin1() {
        assertEquals("\u00e9", parse("content-type", "application/json; charset=utf-8").result);
        assertEquals("\u00c3\u00a9", parse("Content-Type", "application/json").result);
        assertEquals(new String("\u00e9".getBytes(StandardCharsets.UTF_8)), parse("Content-Type", "text/plain; charset=nope").result);
    }

    @Test
    public void cacheTimesComeFromCacheControlOrElseFromExpiresLessDate() {
        long now = System.currentTimeMillis();
        Cache.Entry entry = parse("Cache-Control", "max-age=60, stale-while-revalidate=30").cacheEntry;
        assertTrue(entry.softTtl - now >= 60000 && entry.softTtl - now < 61000);
        assertEquals(30000, entry.ttl - entry.softTtl);
        entry = parse("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate").cacheEntry;
        assertEquals(entry.softTtl, entry.ttl);
        assertNull(parse("Cache-Control", "max-age=60, no-store").cacheEntry);

        entry = parse("Date", "Sun, 06 Nov 1994 08:49:37 GMT", "Expires", "Sun, 06 Nov 1994 08:51:37 GMT", "ETag", "\"v1\"").cacheEntry;
        assertTrue(entry.ttl - now >= 120000 && entry.ttl - now < 121000);
        assertEquals(entry.ttl, entry.softTtl);
        assertEquals(784111777000L, entry.serverDate);
        assertEquals("\"v1\"", entry.etag);
        assertEquals(0, parse("Date", "Sun, 06 Nov 1994 08:49:37 GMT", "Expires", "Sun, 06 Nov 1994 08:48:37 GMT").cacheEntry.ttl);
    }
}
