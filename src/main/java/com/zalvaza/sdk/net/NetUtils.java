/*
 * Stateless helpers for network code: parsing HTTP date headers and the text form of a yes/no
 * flag.
 */
package com.zalvaza.sdk.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class NetUtils {

    /**
     * Parses an RFC 1123 date, e.g. "Sun, 06 Nov 1994 08:49:37 GMT", to epoch millis. 0 if it
     * can't be parsed.
     */
    public static long parseDate(String date) {
        // SimpleDateFormat keeps mutable state while parsing, so a new one per call keeps
        // concurrent callers apart. Locale.US lets English day and month names parse on any
        // device.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * The text form of a yes/no event parameter, e.g. AppLog's is_success.
     */
    public static String toFlag(boolean value) {
        return value ? "yes" : "no";
    }
}
