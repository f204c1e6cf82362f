/*
 * Mutable request description that HttpClient reads; a new instance is a GET with a 10 second
 * timeout, no retries, and empty header and param maps ready to fill.
 */
package com.zalvaza.sdk.http;

import java.util.HashMap;

/**
 * What HttpClient sends. method 0 is GET (params in the query), 1 is POST (params form-encoded);
 * timeout is in seconds; retryCount is the number of extra attempts after a failed one.
 */
public class HttpRequest {

    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    public int method = 0;
    public int timeout = 10;
    public int retryCount = 0;
}
