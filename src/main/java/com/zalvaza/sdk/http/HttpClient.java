/*
 * Singleton HTTP executor. send copies an HttpRequest into a StringRequest wrapped with a
 * ReportHelper listener and queues it on a thread pool, where perform runs the blocking attempts.
 * Each attempt opens a fresh connection and writes the form body for POST. On 2xx it collects the
 * body and headers, lets the request parse them on the worker thread, and posts the result to the
 * main looper. Only the last failed attempt is reported, also through the main looper, so
 * deliverResponse and deliverError always run on the main thread.
 */
package com.zalvaza.sdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvaza.sdk.net.StringRequest;
import com.zalvaza.sdk.report.ReportHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends HttpRequests off the main thread with HttpURLConnection and answers the ReportCallback on
 * the main looper. A failed attempt (no response, or a status outside 2xx) is repeated up to
 * retryCount more times; the last failure is reported.
 */
public class HttpClient {

    public static HttpClient instance;

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A cached pool starts a thread for each concurrent request and reuses idle threads, so
     * simultaneous sends do not wait behind one another.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * callback may be null: the request is still sent and its answer dropped.
     */
    public void send(Context context, HttpRequest request, ReportCallback callback) {
        // One listener serves as both the success and the error listener of the StringRequest, so
        // ReportHelper receives either outcome.
        ReportHelper.ReportListener listener = new ReportHelper.ReportListener(callback);
        final StringRequest stringRequest = new StringRequest(request.method, request.url, listener, listener);
        // The maps are shared by reference, so changing the HttpRequest's headers or params before
        // the worker runs changes what is sent.
        stringRequest.headers = request.headers;
        stringRequest.params = request.params;
        // HttpRequest.timeout is in seconds: 15 becomes 15000 ms, used for both the connect and
        // the read timeout.
        stringRequest.timeoutMs = request.timeout * 1000;
        stringRequest.retryCount = request.retryCount;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(stringRequest);
            }
        });
    }

    public void perform(final StringRequest request) {
        int code = -1;
        String message = null;
        // attempt runs from 0 to retryCount inclusive, so retryCount 2 allows three attempts, with
        // no delay between them.
        for (int attempt = 0; attempt <= request.retryCount; attempt++) {
            HttpURLConnection connection = null;
            try {
                // The URL is rebuilt from the same params on every attempt.
                connection = (HttpURLConnection) new URL(request.getRequestUrl()).openConnection();
                connection.setConnectTimeout(request.timeoutMs);
                connection.setReadTimeout(request.timeoutMs);
                connection.setRequestMethod(request.method == BaseRequest.POST ? "POST" : "GET");
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = request.getBody();
                if (body != null) {
                    // A Content-Type set by the caller wins; the form type is only a default.
                    if (connection.getRequestProperty("Content-Type") == null) {
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    }
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
                // getResponseCode sends the request and reads the status. Connection failures
                // throw IOException here or earlier and end up in the catch.
                code = connection.getResponseCode();
                if (code >= 200 && code < 300) {
                    byte[] data = readAll(connection.getInputStream());
                    Map<String, List<String>> allHeaders = connection.getHeaderFields();
                    // Case-insensitive order, so a lookup for content-type finds Content-Type.
                    Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    for (String name : allHeaders.keySet()) {
                        // The null key is the status line.
                        if (name != null) {
                            // getHeaderField(name) gives the last value of a repeated header;
                            // allHeaders keeps every value.
                            headers.put(name, connection.getHeaderField(name));
                        }
                    }
                    // Parsing happens on this worker thread, before the hand-off to the main
                    // looper.
                    final BaseResponse<String> response = request.parseNetworkResponse(new NetworkResponse(data, headers, allHeaders));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(response.result);
                        }
                    });
                    // return skips both the remaining attempts and the error delivery; finally
                    // still disconnects.
                    return;
                }
                // On a non-2xx status, the status text is kept as the error message and the loop
                // tries again if attempts remain.
                message = connection.getResponseMessage();
                if (message == null) {
                    message = "HTTP " + code;
                }
            } catch (IOException e) {
                // -1 marks a transport failure, which no HTTP status can equal.
                code = -1;
                message = e.toString();
            } finally {
                if (connection != null) {
                    // Runs after every attempt, including the successful one, so no connection
                    // outlives its attempt.
                    connection.disconnect();
                }
            }
        }
        // Copied into finals for the Runnable; they hold the code and message of the last attempt.
        final int errorCode = code;
        final String errorMessage = message;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reads to the end of the stream in 4 KB chunks and closes the stream even when a read throws.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
