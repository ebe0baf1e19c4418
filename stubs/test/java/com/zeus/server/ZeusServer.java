package com.zeus.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the Zeus game server: a JDK HttpServer on loopback at the port of the client's
 * server_url. It answers the client's paths from what it is sent and what it holds: users by
 * device, orders, events, and the switches and redemption codes of server.properties beside it.
 */
public class ZeusServer {
    private static final String DIR = "stubs/test/java/com/zeus/server/";
    private final Properties data = new Properties();
    private final Map<String, Long> users = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final JSONArray events = new JSONArray();
    private final Set<String> usedCodes = new HashSet<>();

    public static void start() throws IOException {
        Properties config = load("src/main/assets/ares_config.properties");
        int port = URI.create(config.getProperty("server_url")).getPort();
        ZeusServer zeus = new ZeusServer();
        zeus.data.putAll(load(DIR + "server.properties"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/client/", exchange -> zeus.handle(exchange));
        server.start();
    }

    private static Properties load(String path) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        }
        return properties;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject answer;
        switch (path) {
            case "/client/user/auth":
                answer = auth(body);
                break;
            case "/client/order/unifyOrder":
                answer = order(body);
                break;
            case "/client/paycallback/checkPayCallback":
                String orderId = exchange.getRequestURI().getQuery().replaceFirst("^orderId=", "");
                answer = orders.containsKey(orderId) ? result(true, "order " + orderId + " confirmed")
                        : result(false, "order " + orderId + " not found");
                break;
            case "/client/redemption/check":
                answer = redeem(body.getString("code"));
                break;
            case "/client/game/config":
                JSONObject switches = new JSONObject();
                for (String key : data.stringPropertyNames()) {
                    if (key.startsWith("switch.")) {
                        switches.put(key.substring(7), Boolean.valueOf(data.getProperty(key)));
                    }
                }
                answer = result(true, null).fluentPut("data", switches);
                break;
            case "/client/event/record":
                JSONObject event = new JSONObject();
                event.put("name", body.getString("name"));
                event.put("map", body.containsKey("map") ? body.getJSONObject("map") : new JSONObject());
                event.put("value", body.getIntValue("value"));
                events.add(event);
                answer = result(true, "events " + events.size()).fluentPut("data", event);
                break;
            default:
                answer = result(false, "unknown path " + path);
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject auth(JSONObject body) {
        String deviceId = String.valueOf(body.getString("deviceID"));
        Long userId = users.computeIfAbsent(deviceId, id -> (long) users.size() + 1);
        JSONObject user = new JSONObject();
        user.put("userID", userId);
        user.put("sdkUserID", deviceId);
        user.put("sdkUserName", "player" + userId);
        user.put("token", UUID.randomUUID().toString());
        user.put("extension", body.getString("extension"));
        return result(true, null).fluentPut("data", user);
    }

    /** Checks the sign as the client makes it: sorted key=value pairs joined by &, URL-encoded, MD5. */
    private JSONObject order(JSONObject body) throws IOException {
        TreeMap<String, Object> params = new TreeMap<>(body);
        String sign = (String) params.remove("sign");
        StringBuilder sorted = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sorted.append(sorted.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (!md5(URLEncoder.encode(sorted.toString(), "UTF-8")).equals(sign)) {
            return result(false, "sign error");
        }
        String orderId = body.getString("orderID");
        if (orders.containsKey(orderId)) {
            return result(false, "order " + orderId + " exists");
        }
        JSONObject order = new JSONObject();
        order.put("orderID", orderId);
        order.put("productID", body.getString("productID"));
        order.put("money", body.getString("money"));
        orders.put(orderId, order);
        return result(true, null).fluentPut("data", order);
    }

    private JSONObject redeem(String code) {
        List<String> codes = List.of(data.getProperty("codes").split(","));
        if (!codes.contains(code)) {
            return result(false, "code " + code + " unknown");
        }
        if (!usedCodes.add(code)) {
            return result(false, "code " + code + " used");
        }
        return result(true, "code " + code + " redeemed");
    }

    private static JSONObject result(boolean success, String message) {
        JSONObject result = new JSONObject();
        result.put("success", success);
        result.put("message", message);
        return result;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
