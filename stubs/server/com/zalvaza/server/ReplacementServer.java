// Replacement for the maker's config, login, alarm and stats servers (config.example, login.example,
// events.example, stats.example), which can't be had here. One HTTPS server on 127.0.0.1:443 answers for
// all four; the JVM settings in pom.xml (jdk.net.hosts.file, javax.net.ssl.trustStore) point the code at it.
package com.zalvaza.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReplacementServer {

    // The ids that registerDevice sends, in the order it adds them; the first one present names the device.
    static final String[] DEVICE_IDS = {"imei", "oaid", "android_id", "mac", "clientUuid"};

    public static HttpsServer server;
    // Every request that arrived: its parameters, and under "request" its host and path.
    public static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts the server once for this JVM. The key store is the one that the build makes (server.p12).
     */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(body));
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
                String path = exchange.getRequestURI().getPath();
                params.put("request", host.replaceAll(":.*", "") + path);
                received.add(params);
                String reply;
                if (host.startsWith("config.example") && path.equals("/api/ad_config/index")) {
                    reply = adConfig(params.get("app_id"));
                } else if (host.startsWith("login.example") && path.equals("/rl")) {
                    reply = register(params);
                } else if (host.startsWith("events.example") && "Eventalarm.report".equals(params.get("s"))
                        || host.startsWith("stats.example") && path.equals("/report")) {
                    reply = "{\"code\":1}";
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        https.start();
        server = https;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // The config of apps/<app_id>.json, or code 404 for an app the server doesn't know.
    static String adConfig(String appId) throws IOException {
        Path file = Paths.get("stubs/server/apps", appId + ".json");
        if (appId == null || !appId.matches("[A-Za-z0-9_]+") || !Files.exists(file)) {
            return "{\"code\":404,\"msg\":\"unknown app_id\"}";
        }
        return "{\"code\":200,\"data\":" + new String(Files.readAllBytes(file), StandardCharsets.UTF_8) + "}";
    }

    // The given gameUuid, or one derived from the first device id, so one device keeps one uuid.
    static String register(Map<String, String> params) {
        String app = params.get("app");
        if (app == null || app.isEmpty() || app.equals("null")) {
            return "{\"code\":0,\"msg\":\"app is missing\"}";
        }
        String uuid = params.get("gameUuid");
        for (int i = 0; (uuid == null || uuid.isEmpty()) && i < DEVICE_IDS.length; i++) {
            String id = params.get(DEVICE_IDS[i]);
            if (id != null && !id.isEmpty()) {
                uuid = UUID.nameUUIDFromBytes((app + ":" + id).getBytes(StandardCharsets.UTF_8)).toString();
            }
        }
        if (uuid == null || uuid.isEmpty()) {
            return "{\"code\":0,\"msg\":\"no device id\"}";
        }
        return "{\"code\":1,\"data\":{\"gameUuid\":\"" + uuid + "\"}}";
    }

    static Map<String, String> parse(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
