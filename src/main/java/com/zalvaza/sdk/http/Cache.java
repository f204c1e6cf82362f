/*
 * Namespace for the cache entry type. Entry is a plain mutable record with no behavior, so filling
 * and reading its fields is left to the code that builds responses.
 */
package com.zalvaza.sdk.http;

import java.util.List;
import java.util.Map;

public class Cache {

    /**
     * A response body with the cache data derived from its headers. Times are epoch millis.
     */
    public static class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders;
        public Map<String, List<String>> allHeaders;
    }
}
