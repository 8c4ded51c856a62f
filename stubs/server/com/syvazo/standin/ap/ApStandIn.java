/* Stand-in for the alarm host's own access point (a device; no registry serves it): a small HTTP
 * server on 127.0.0.1 answering the "ap/..." calls of com.syvazo.module.api.ApiService that the
 * setup screens make (Wi-Fi list and its refresh, device check with the Wi-Fi name and password,
 * DHCP or static IP, device password check, exit AP). Plain JSON replies {"Status","Result"}, as
 * the app reads them with Gson. It keeps what it is sent (see the getters) and, once the host has
 * a network (Wi-Fi joined, DHCP or static IP set, or a verified password on a host already online),
 * it registers the host with the cloud stand-in, as the real host does by connecting to the cloud.
 * Tests start it with start() and set ServerConfig.apBaseUrl to baseUrl(). */
package com.syvazo.standin.ap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syvazo.standin.cloud.CloudStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApStandIn {

    static final int OK = 1;
    static final int BAD_REQUEST = -1;
    static final int WRONG_PASSWORD = -11;

    private final String deviceid;
    private final String devicetoken;
    private final boolean online;
    private final List<String> networks;
    private volatile String password;
    private CloudStore cloud;
    private HttpServer server;

    /** The last "json" field each call carried, per path (e.g. "ap/staticip"). */
    private final Map<String, JsonObject> received = new ConcurrentHashMap<>();
    private volatile String network;
    private volatile boolean exited;
    private volatile boolean registered;

    /**
     * @param online   true when the host already has a network (and so is reachable through the
     *                 cloud); false for a new host that still needs one.
     * @param password the host's password (empty when none is set yet).
     */
    public ApStandIn(String deviceid, String devicetoken, String password, boolean online, String... networks) {
        this.deviceid = deviceid;
        this.devicetoken = devicetoken;
        this.password = password;
        this.online = online;
        this.networks = new ArrayList<>(Arrays.asList(networks));
    }

    /** The cloud the host connects to once it has a network. */
    public ApStandIn connectsTo(CloudStore cloud) {
        this.cloud = cloud;
        return this;
    }

    public ApStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The base URL the app's ServerConfig.apBaseUrl is set to (with the trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject received(String path) {
        return received.get(path);
    }

    /** "wifi", "dhcp" or "static" once the host was given a network; null before. */
    public String network() {
        return network;
    }

    public boolean exited() {
        return exited;
    }

    public boolean registered() {
        return registered;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject json = readJson(exchange);
        if (json != null) {
            received.put(path, json);
        }
        JsonObject reply;
        switch (path) {
            case "ap/wifilist":
                JsonObject list = new JsonObject();
                list.addProperty("token", devicetoken);
                list.addProperty("online_status", online);
                list.add("wifi_list", networks());
                reply = reply(OK, list);
                break;
            case "ap/wifilist/refresh":
                reply = reply(OK, networks());
                break;
            case "ap/checkdevice":
                if (str(json, "ssid").isEmpty()) {
                    reply = reply(BAD_REQUEST, null);
                } else {
                    reply = joined("wifi");
                }
                break;
            case "ap/dhcp":
                reply = joined("dhcp");
                break;
            case "ap/staticip":
                if (str(json, "address").isEmpty() || str(json, "netmask").isEmpty() || str(json, "gateway").isEmpty()) {
                    reply = reply(BAD_REQUEST, null);
                } else {
                    reply = joined("static");
                }
                break;
            case "ap/verifypassword":
            case "ap/verifypasswordnotexitap":
                if (password.isEmpty() || !password.equals(str(json, "password"))) {
                    reply = reply(WRONG_PASSWORD, null);
                } else {
                    if ("ap/verifypassword".equals(path)) {
                        exited = true;
                        if (online) {
                            register();
                        }
                    }
                    reply = reply(OK, null);
                }
                break;
            case "exitap":
                exited = true;
                reply = reply(OK, null);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The host has a network: it leaves AP mode and connects to the cloud. */
    private JsonObject joined(String how) {
        network = how;
        exited = true;
        register();
        return reply(OK, null);
    }

    private void register() {
        if (cloud != null) {
            cloud.hostOnline(deviceid, devicetoken, password);
            registered = true;
        }
    }

    private JsonArray networks() {
        JsonArray array = new JsonArray();
        for (String name : networks) {
            array.add(name);
        }
        return array;
    }

    private static JsonObject reply(int status, com.google.gson.JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("ErrorMessage", status == OK ? "" : "error");
        if (result != null) {
            reply.add("Result", result);
        }
        return reply;
    }

    private static String str(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    /** The "json" field of a form body, or null. */
    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        for (String field : bytes.toString("UTF-8").split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0 && "json".equals(URLDecoder.decode(field.substring(0, eq), "UTF-8"))) {
                return JsonParser.parseString(URLDecoder.decode(field.substring(eq + 1), "UTF-8")).getAsJsonObject();
            }
        }
        return null;
    }
}
