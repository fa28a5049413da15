// Stands for the IP-info service and the app's device-registration server, which can't be reached
// here: a small HTTP server on the loopback address (the api_*_url settings point the app at it).
// GET /json answers the caller's address and the country of its Accept-Language; POST /register
// answers a token derived from the registered device.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public final class ApiStandInServer {
    public static final int PORT = 8790;
    private static final Gson GSON = new Gson();
    private final HttpServer server;

    private ApiStandInServer(HttpServer server) {
        this.server = server;
    }

    public static ApiStandInServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/json", ApiStandInServer::ipInfo);
        server.createContext("/register", ApiStandInServer::register);
        server.start();
        return new ApiStandInServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void ipInfo(HttpExchange exchange) throws IOException {
        String language = exchange.getRequestHeaders().getFirst("Accept-Language");
        JsonObject answer = new JsonObject();
        answer.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        // Here the country comes from Accept-Language; an IP-info service would locate the
        // caller's address.
        answer.addProperty("country", language == null ? "" : Locale.forLanguageTag(language).getCountry());
        reply(exchange, 200, answer);
    }

    private static void register(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, new JsonObject());
            return;
        }
        JsonObject device = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        if (device == null || !device.has("device_id") || device.get("device_id").isJsonNull() || device.get("device_id").getAsString().isEmpty()) {
            reply(exchange, 400, new JsonObject());
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", sha256(device.get("device_id").getAsString() + "/" + device.get("name").getAsString()));
        reply(exchange, 200, answer);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
