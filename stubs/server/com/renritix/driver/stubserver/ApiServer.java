/*
 * Stand-in for the app's backend server, which can't be had: a small in-memory server on the JDK's
 * HttpServer. It routes on the URL's trailing number whatever the host and prefix, finds the user by
 * the request's token, and keeps its state in memory, starting from the data files in
 * /stubserver/*.json. It also stands in for the object storage the OSS uploads go to: a PUT stores
 * the object under its path, a GET serves it back. Tests and the start run it in-process on a free
 * loopback port.
 */
package com.renritix.driver.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    /** One endpoint: reads the call and returns the payload members of the response. */
    public interface Endpoint {
        JSONObject handle(Call call);
    }

    /** An error answer: code "1" for a refused request, "3" when no user is logged in. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(String message) {
            this("1", message);
        }
    }

    /** One request: its body, and the user its token names (or null). */
    public class Call {
        public final JSONObject body;
        public final JSONObject user;

        Call(JSONObject body) {
            this.body = body;
            String token = body.getString("token");
            this.user = token == null ? null : users.get(tokens.get(token));
        }

        public JSONObject param() {
            JSONObject param = body.getJSONObject("param");
            return param == null ? new JSONObject() : param;
        }

        /** The user, or the "not logged in" error. */
        public JSONObject user() {
            if (user == null) {
                throw new ApiError("3", "请先登录");
            }
            return user;
        }

        public int page() {
            JSONObject p = body.getJSONObject("pagination");
            return p == null || p.getIntValue("page") < 1 ? 1 : p.getIntValue("page");
        }

        public int rows() {
            JSONObject p = body.getJSONObject("pagination");
            return p == null || p.getIntValue("rows") < 1 ? 10 : p.getIntValue("rows");
        }
    }

    private static final Pattern NUMBER = Pattern.compile("(\\d{4})/?$");
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Users by userId, each with the fields of the app's UserQueDetailDto and the server's own. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** userId by token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Dictionary entries (type, name, value) by type; "${server}" in a value stands for this server's address. */
    public final Map<String, JSONObject> dictionary = new LinkedHashMap<>();
    /** Stored objects of the OSS stand-in, by path (/bucket/key). */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The drivers' buses by id, each with its owner's userId (BusApi; OrderApi takes orders with them). */
    public final Map<String, JSONObject> buses = new LinkedHashMap<>();
    public final Random random = new Random();
    /** The last SMS code sent, by "phone/actionType". */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Payment orders not paid yet, by order number; running one credits it. Only a test pays one (setPaid). */
    public final Map<String, Runnable> unpaid = new LinkedHashMap<>();
    /** The feedback users sent (1046), oldest first. */
    public final JSONArray feedback = new JSONArray();

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        for (Object entry : data("dictionary").getJSONArray("dictionary")) {
            dictionary.put(((JSONObject) entry).getString("type"), (JSONObject) entry);
        }
        UserApi.register(this);
        OrderApi.register(this);
        BusApi.register(this);
        MoneyApi.register(this);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app is pointed at with the api.server property. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void register(String number, Endpoint endpoint) {
        endpoints.put(number, endpoint);
    }

    /** A data file beside this class, e.g. data("users") reads /stubserver/users.json. */
    public JSONObject data(String name) {
        try (InputStream in = ApiServer.class.getResourceAsStream("/stubserver/" + name + ".json")) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dictionary value of a type, with this server's address filled in. */
    public String dictionaryValue(String type) {
        JSONObject entry = dictionary.get(type);
        return entry == null ? null : entry.getString("value").replace("${server}", url());
    }

    /** Logs the user in: a new token for them. */
    public String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("userId"));
        return token;
    }

    /** The last code sent to the phone for the actionType, as the phone would get it by SMS; or null. */
    public String lastCode(String phone, String actionType) {
        return codes.get(phone + "/" + actionType);
    }

    /** The number of the newest unpaid payment order, or null. */
    public synchronized String lastUnpaid() {
        String last = null;
        for (String orderNo : unpaid.keySet()) {
            last = orderNo;
        }
        return last;
    }

    /** For tests only: the payment service reports the order paid, and the server credits it. */
    public synchronized void setPaid(String orderNo) {
        Runnable credit = unpaid.remove(orderNo);
        if (credit == null) {
            throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
        credit.run();
    }

    /** A page of a list, as the app reads it: pageData and count, the total over all pages. */
    public static JSONObject page(Call call, JSONArray all) {
        int from = (call.page() - 1) * call.rows();
        JSONArray pageData = new JSONArray();
        for (int i = from; i < all.size() && i < from + call.rows(); i++) {
            pageData.add(all.get(i));
        }
        JSONObject result = new JSONObject();
        result.put("pageData", pageData);
        result.put("count", String.valueOf(all.size()));
        return result;
    }

    /** An answer whose payload is its data member. */
    public static JSONObject answer(Object data) {
        JSONObject result = new JSONObject();
        result.put("data", data);
        return result;
    }

    /** Whether the text is missing or blank. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A sum of money rounded to the cent. */
    public static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** The time now, in the format of the app's dates. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] in = readAll(exchange.getRequestBody());
        if (!"POST".equals(exchange.getRequestMethod())) {
            serveObject(exchange, objectPath(exchange.getRequestURI()), in);
            return;
        }
        JSONObject answer;
        Matcher m = NUMBER.matcher(path);
        Endpoint endpoint = m.find() ? endpoints.get(m.group(1)) : null;
        if (endpoint == null) {
            reply(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        try {
            JSONObject body = in.length == 0 ? new JSONObject() : JSON.parseObject(new String(in, StandardCharsets.UTF_8));
            synchronized (this) {
                answer = endpoint.handle(new Call(body));
            }
            if (answer == null) {
                answer = new JSONObject();
            }
            answer.put("code", "0");
            answer.put("message", "ok");
        } catch (ApiError e) {
            answer = new JSONObject();
            answer.put("code", e.code);
            answer.put("message", e.getMessage());
        }
        String json = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
        reply(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /**
     * An object's path, /bucket/key. Given an IP address as endpoint, the OSS SDK leaves the bucket
     * out and sends "PUT //folder/name", which reads as a URI whose authority is the folder: such a
     * key goes into the one bucket the dictionary names.
     */
    private String objectPath(java.net.URI uri) {
        String path = uri.isAbsolute() || uri.getRawAuthority() == null ? uri.getPath() : "//" + uri.getAuthority() + uri.getPath();
        return path.startsWith("//") ? "/" + dictionaryValue("ALIYUN_UPLOAD_BUCKETNMAE") + path.substring(1) : path;
    }

    /** The OSS stand-in: PUT stores the object, GET serves it back. */
    private void serveObject(HttpExchange exchange, String key, byte[] in) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            objects.put(key, in);
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)) + "\"");
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            reply(exchange, 200, new byte[0], "text/plain");
        } else if (objects.containsKey(key)) {
            reply(exchange, 200, objects.get(key), "application/octet-stream");
        } else {
            reply(exchange, 404, new byte[0], "text/plain");
        }
    }

    private static void reply(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
