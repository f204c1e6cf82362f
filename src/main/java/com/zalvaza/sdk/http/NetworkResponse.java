/*
 * Holds one response's raw body and its headers in two forms; the constructor keeps the given
 * array and maps as they are, without copying or checking them.
 */
package com.zalvaza.sdk.http;

import java.util.List;
import java.util.Map;

/**
 * A raw HTTP response. headers looks names up case-insensitively and holds the last value of each;
 * allHeaders keeps every value.
 */
public class NetworkResponse {

    public final byte[] data;
    public final Map<String, String> headers;
    public final Map<String, List<String>> allHeaders;

    public NetworkResponse(byte[] data, Map<String, String> headers, Map<String, List<String>> allHeaders) {
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}
