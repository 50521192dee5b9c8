// Stand-in for the app's config server (not to be had): answers api/queryConfigByKey and api/getPolicyInfo from config.json and serves the policy pages.
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Start by hand from the project folder (the data file is read from there):
 * {@code java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/server/configserver/ConfigServer.java [port]}
 * Base URL: http://127.0.0.1:PORT/m/ (port 18080 when none is given).
 */
public final class ConfigServer {
    private static final String DATA_FILE = "stubs/server/configserver/config.json";
    private static HttpServer server;
    private static JsonObject data;
    /** How many api/queryConfigByKey requests were answered. */
    public static volatile int configRequests;

    private ConfigServer() {
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    /** Listens on 127.0.0.1:port; does nothing when already running. */
    public static synchronized void start(int port) {
        if (server != null) return;
        if (data == null) use(null);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/m/", ConfigServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Answers from this data set (same shape as config.json); null reads config.json again. */
    public static synchronized void use(String json) {
        try {
            data = JsonParser.parseString(json != null ? json
                    : new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/m/".length());
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        if (path.equals("api/queryConfigByKey")) configRequests++;
        if (path.startsWith("api/") && data.has("httpStatus")) {
            reply(exchange, data.get("httpStatus").getAsInt(), "text/plain", "");
            return;
        }
        JsonObject answer = new JsonObject();
        if (path.equals("api/queryConfigByKey")) {
            JsonObject config = member(data, "configs", form.get("key"));
            if (config != null) answer = config.deepCopy();
        } else if (path.equals("api/getPolicyInfo")) {
            JsonObject policy = member(data, "policies", form.get("umengid"));
            if (policy != null) {
                JsonObject obj = policy.deepCopy();
                obj.addProperty("privUid", form.get("umengid"));
                obj.addProperty("channelId", form.get("channelId"));
                answer.add("obj", obj);
            }
        } else {
            JsonObject policies = data.has("policies") ? data.getAsJsonObject("policies") : new JsonObject();
            for (String name : policies.keySet()) {
                JsonObject policy = policies.getAsJsonObject(name);
                if (path.equals(policy.get("pageUrl").getAsString())) {
                    reply(exchange, 200, "text/html; charset=utf-8", policy.get("privContent").getAsString());
                    return;
                }
            }
            reply(exchange, 404, "text/plain", "no such page");
            return;
        }
        boolean held = answer.size() > 0;
        answer.addProperty("code", held ? 200 : 0);
        answer.addProperty("msg", held ? "success" : "nothing held under this name");
        reply(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }

    private static JsonObject member(JsonObject root, String group, String name) {
        JsonObject all = root.getAsJsonObject(group);
        return all != null && name != null && all.has(name) ? all.getAsJsonObject(name) : null;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
