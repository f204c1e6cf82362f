/*
 * Checks which charset StringRequest uses to decode a response body. parse builds a
 * case-insensitive header map from name and value pairs and passes a two-byte UTF-8 body to
 * parseNetworkResponse.
 */
package com.zalvaza.sdk.net;

import static org.junit.Assert.assertEquals;

import com.zalvaza.sdk.http.BaseResponse;
import com.zalvaza.sdk.http.NetworkResponse;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class StringRequestTest {

    // Parses the body "é" (UTF-8) with the given header names and values, as HttpClient hands them on.
    static BaseResponse<String> parse(String... headers) {
        // CASE_INSENSITIVE_ORDER lets the request find the header whether it is named
        // "content-type" or "Content-Type".
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < headers.length; i += 2) map.put(headers[i], headers[i + 1]);
        byte[] body = "\u00e9".getBytes(StandardCharsets.UTF_8);
        return new StringRequest(0, "https://stats.example/", null, null).parseNetworkResponse(new NetworkResponse(body, map, null));
    }

    @Test
    public void theBodyIsReadInTheCharsetOfItsContentTypeOrElseInLatin1() {
        assertEquals("\u00e9", parse("content-type", "application/json; charset=utf-8").result);
        // Without a charset, the bytes C3 A9 are read as two Latin-1 characters, Ã and ©.
        assertEquals("\u00c3\u00a9", parse("Content-Type", "application/json").result);
        // For an unknown charset name the result equals the same bytes decoded with the JVM's
        // default charset.
        assertEquals(new String("\u00e9".getBytes(StandardCharsets.UTF_8)), parse("Content-Type", "text/plain; charset=nope").result);
    }
}
