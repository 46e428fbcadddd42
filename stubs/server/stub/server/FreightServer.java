/*
 * Serves every request from one in-memory JSON tree under a single lock, so requests run one at a
 * time and every change is lost on reset or restart. A request without a valid Digest header gets
 * a 401 with a new one-use nonce. An authorized request has its query and form parameters merged,
 * with body values winning, and is routed by path to answer; a Refusal becomes the code and
 * message of the reply. Orders move from state 31 (open) through 40, 50 and 60 to 61, only by the
 * steps answer allows.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the freight server at ApiClient's address (http://api.example:8091), which can't be
 * had. It answers every path FreightApi builds behind HTTP Digest, as HttpUtils expects it, and
 * keeps the drivers and orders it loads from freight-data.json in memory. Answers are JSON
 * {"code", "msg", "data"}; code 0 is success, 2 a refused check and 3 something not found (the
 * codes of ServiceException). It also serves the update package named by the version data.
 * Run alone: mvn -q test-compile exec:java@server (127.0.0.1:8091, each request logged).
 */
public final class FreightServer {

    public static final int PORT = 8091;
    private static final File DIR = new File("stubs/server");
    private static final Pattern DIGEST_PART = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");

    private final HttpServer http;
    private final Set<String> nonces = new HashSet<String>();
    private final String opaque = UUID.randomUUID().toString().replace("-", "");
    private JsonObject data;

    /** A refusal of the request, answered as its code and message. */
    private static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private FreightServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static FreightServer start() throws IOException {
        return new FreightServer();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("freight server stand-in on http://127.0.0.1:" + PORT);
    }

    /** Loads the data file again, dropping every change. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, "freight-data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The state the server holds: drivers, milOrders, merges, version and settings. */
    public synchronized JsonObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] body = new byte[0];
        String log = "";
        synchronized (this) {
            if (path.startsWith("/download/")) {
                File file = new File(DIR, path.substring("/download/".length()));
                if (file.isFile() && file.getParentFile().equals(DIR)) {
                    body = Files.readAllBytes(file.toPath());
                } else {
                    status = 404;
                }
            } else if (!authorized(ex)) {
                String nonce = UUID.randomUUID().toString().replace("-", "");
                nonces.add(nonce);
                ex.getResponseHeaders().add("WWW-Authenticate", "Digest realm=\"" + setting("realm")
                        + "\", qop=\"auth\", nonce=\"" + nonce + "\", opaque=\"" + opaque + "\"");
                status = 401;
            } else {
                Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
                params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                JsonObject answer = new JsonObject();
                try {
                    answer.add("data", answer(path, params));
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "执行成功");
                } catch (Refusal r) {
                    answer.addProperty("code", r.code);
                    answer.addProperty("msg", r.getMessage());
                }
                // For a path answer doesn't know it returns null, which the JsonObject stores as
                // JSON null, so the reply is a 404 with no body; a Refusal adds no data and still
                // goes out as 200.
                if (answer.has("data") && answer.get("data").isJsonNull()) {
                    status = 404;
                } else {
                    body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                    log = " " + params + " " + answer.get("code") + " " + answer.get("msg").getAsString();
                }
            }
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + log);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private String setting(String name) {
        return data.getAsJsonObject("settings").get(name).getAsString();
    }

    /** HTTP Digest (RFC 2617, qop auth) with the user and password of the settings; a nonce answers once. */
    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Digest ")) {
            return false;
        }
        Map<String, String> p = new HashMap<String, String>();
        Matcher m = DIGEST_PART.matcher(header.substring(7));
        while (m.find()) {
            p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        String uri = p.get("uri");
        // The nonce is removed as it is checked, so a request that reuses a spent nonce fails here
        // and draws a fresh 401 challenge.
        if (uri == null || !nonces.remove(p.get("nonce")) || !opaque.equals(p.get("opaque"))
                || !setting("user").equals(p.get("username")) || !setting("realm").equals(p.get("realm"))
                || !uri.split("\\?")[0].equals(ex.getRequestURI().getPath())) {
            return false;
        }
        String ha1 = md5(setting("user") + ":" + setting("realm") + ":" + setting("password"));
        String ha2 = md5(ex.getRequestMethod() + ":" + uri);
        return md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop")
                + ":" + ha2).equals(p.get("response"));
    }

    private JsonElement answer(String path, Map<String, String> p) throws Refusal {
        switch (path) {
            case "/general/tran/transporter-login": {
                JsonObject driver = find(data.getAsJsonArray("drivers"), "driverPhone", p.get("phone"), "该手机号码未注册");
                if (!driver.get("pwd").getAsString().equals(p.get("pwd"))) {
                    throw new Refusal(2, "手机号码或密码错误");
                }
                driver.addProperty("online", true);
                return withoutPassword(driver);
            }
            case "/general/tran/transporter-login-out": {
                JsonObject driver = driver(p.get("num"));
                driver.addProperty("online", false);
                return withoutPassword(driver);
            }
            case "/general/tran/transporter-modifi-push-info": {
                JsonObject driver = driver(p.get("num"));
                driver.addProperty("pushUserId", p.get("userId"));
                driver.addProperty("pushChannelId", p.get("channelId"));
                driver.addProperty("deviceType", p.get("deviceType"));
                return withoutPassword(driver);
            }
            case "/general/tran/transporter-location": {
                JsonObject location = new JsonObject();
                for (String key : new String[] {"num", "lng", "lat", "address"}) {
                    location.addProperty(key, p.get(key));
                }
                driver(p.get("num")).add("location", location);
                return location;
            }
            case "/android/order/mils-receiving":
                return open(data.getAsJsonArray("milOrders"), driver(p.get("tranNum")));
            case "/android/order/areas-receiving":
                return open(data.getAsJsonArray("merges"), driver(p.get("tranNum")));
            case "/android/order/mil-receive":
                return receive(data.getAsJsonArray("milOrders"), p, false);
            case "/android/order/merge-receive":
                return receive(data.getAsJsonArray("merges"), p, true);
            case "/android/order/mil-loading":
                return step(held(data.getAsJsonArray("milOrders"), p), 40, 50, "确认装车", null);
            case "/android/order/mil-delivery":
                return step(held(data.getAsJsonArray("milOrders"), p), 50, 60, "确认送达", p.get("realFee"));
            case "/android/order/area-loading":
                return step(held(areaOrders(), p), 40, 50, "确认装车", null);
            case "/android/order/area-delivery":
                return step(held(areaOrders(), p), 50, 60, "确认送达", null);
            case "/android/order/area-return":
                return step(held(areaOrders(), p), 60, 61, "确认回单", null);
            case "/android/order/mils-operating": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("milOrders")) {
                    int state = e.getAsJsonObject().get("state").getAsInt();
                    if (heldBy(e.getAsJsonObject(), driver(p.get("tranNum"))) && (state == 40 || state == 50)) {
                        list.add(e);
                    }
                }
                return list;
            }
            case "/android/order/areas-operating": {
                JsonArray list = new JsonArray();
                for (JsonElement e : areaOrders()) {
                    if (heldBy(e.getAsJsonObject(), driver(p.get("tranNum"))) && operating(e.getAsJsonObject())) {
                        list.add(e);
                    }
                }
                return list;
            }
            case "/android/order/merges-operating": {
                JsonArray list = new JsonArray();
                for (JsonElement merge : data.getAsJsonArray("merges")) {
                    if (heldBy(merge.getAsJsonObject(), driver(p.get("tranNum")))) {
                        for (JsonElement e : merge.getAsJsonObject().getAsJsonArray("orderAreaVos")) {
                            if (operating(e.getAsJsonObject())) {
                                list.add(merge);
                                break;
                            }
                        }
                    }
                }
                return list;
            }
            case "/android/order/merge":
                return find(data.getAsJsonArray("merges"), "num", p.get("mergeNum"), "区域整合订单不存在");
            case "/info/version/android":
                return data.get("version");
            default:
                return null;
        }
    }

    private static JsonObject find(JsonArray list, String key, String value, String missing) throws Refusal {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(3, missing);
    }

    private JsonObject driver(String num) throws Refusal {
        return find(data.getAsJsonArray("drivers"), "num", num, "司机不存在");
    }

    private static JsonObject withoutPassword(JsonObject driver) {
        JsonObject copy = driver.deepCopy();
        copy.remove("pwd");
        return copy;
    }

    private static boolean heldBy(JsonObject order, JsonObject driver) {
        return order.has("tranNum") && order.get("tranNum").getAsString().equals(driver.get("num").getAsString());
    }

    /** Open in the pool: published (31), taken by nobody, in the driver's city. */
    private static boolean isOpen(JsonObject order, JsonObject driver) {
        return order.get("state").getAsInt() == 31 && !order.has("tranNum")
                && order.get("cityCode").getAsString().equals(driver.get("cityCode").getAsString());
    }

    /** An area order still in the driver's hands: to load, to deliver, or delivered and owing its receipt. */
    private static boolean operating(JsonObject order) {
        int state = order.get("state").getAsInt();
        // At state 60 the order must carry flagReceipt; only the value true keeps it in the
        // operating list until area-return moves it to 61.
        return state == 40 || state == 50 || (state == 60 && "true".equals(order.get("flagReceipt").getAsString()));
    }

    private static JsonArray open(JsonArray list, JsonObject driver) {
        JsonArray open = new JsonArray();
        for (JsonElement e : list) {
            if (isOpen(e.getAsJsonObject(), driver)) {
                open.add(e);
            }
        }
        return open;
    }

    private JsonArray areaOrders() {
        JsonArray all = new JsonArray();
        for (JsonElement merge : data.getAsJsonArray("merges")) {
            all.addAll(merge.getAsJsonObject().getAsJsonArray("orderAreaVos"));
        }
        return all;
    }

    private void setState(JsonObject order, int state) {
        order.addProperty("state", state);
        order.add("stateName", data.getAsJsonObject("stateNames").get(String.valueOf(state)));
    }

    private JsonObject receive(JsonArray list, Map<String, String> p, boolean merge) throws Refusal {
        JsonObject driver = driver(p.get("tranNum"));
        JsonObject order = find(list, "num", p.get("orderNum"), "订单不存在");
        if (!isOpen(order, driver)) {
            throw new Refusal(2, "该订单已被接走或不在您的城市");
        }
        JsonArray taken = new JsonArray();
        taken.add(order);
        if (merge) {
            order.addProperty("realFee", Double.parseDouble(p.get("realFee")));
            // Taking a merge also takes each area order inside it, so all of them get this driver
            // and state 40 together.
            taken.addAll(order.getAsJsonArray("orderAreaVos"));
        }
        for (JsonElement e : taken) {
            JsonObject o = e.getAsJsonObject();
            o.add("tranNum", driver.get("num"));
            o.add("vehNum", driver.get("vehNum"));
            o.add("drvName", driver.get("driverName"));
            o.add("drvPhone", driver.get("driverPhone"));
            setState(o, 40);
        }
        return order;
    }

    private JsonObject held(JsonArray list, Map<String, String> p) throws Refusal {
        JsonObject order = find(list, "num", p.get("orderNum"), "订单不存在");
        if (!heldBy(order, driver(p.get("tranNum")))) {
            throw new Refusal(2, "该订单不是您接的订单");
        }
        return order;
    }

    private JsonObject step(JsonObject order, int from, int to, String name, String realFee) throws Refusal {
        // A step runs only from its exact state: mil-delivery on an order still at 40 is refused
        // with code 2 and cannot skip loading.
        if (order.get("state").getAsInt() != from) {
            throw new Refusal(2, "订单当前状态为" + order.get("stateName").getAsString() + "，不能" + name);
        }
        if (realFee != null) {
            order.addProperty("realFee", Double.parseDouble(realFee));
        }
        setState(order, to);
        return order;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<String, String>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
