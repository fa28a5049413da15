// Stands in for the graphics API and the assets host of the insert-layer menu. It listens on a free
// loopback port, points the app at itself through ApiClient's setting, and serves the images it holds
// under stubs/graphicsserver/graphics/<category>/<file>.png: GET /v1/graphics lists them (realPath on
// the host the request came to, size read from each PNG's header, "pro_" files as pro graphics), and
// GET /graphics/<category>/<file> answers the image itself.
package graphicsserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

public final class GraphicsServerStub {
    private static HttpServer server;

    private GraphicsServerStub() {
    }

    /** Starts the server once and returns its address, which the setting now names. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            File root = new File("stubs/graphicsserver/graphics");
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/v1/graphics", exchange -> answer(exchange, 200, "application/json",
                    new Gson().toJson(list(root, exchange.getRequestHeaders().getFirst("Host"))).getBytes(StandardCharsets.UTF_8)));
            server.createContext("/graphics/", exchange -> {
                File file = new File(root, exchange.getRequestURI().getPath().substring("/graphics/".length()));
                if (file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                    answer(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            });
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(ApiClient.SERVER_SETTING, address);
        return address;
    }

    private static List<Map<String, Object>> list(File root, String host) throws IOException {
        List<Map<String, Object>> graphics = new ArrayList<>();
        File[] categories = root.listFiles(File::isDirectory);
        Arrays.sort(categories);
        for (File category : categories) {
            File[] files = category.listFiles((dir, name) -> name.endsWith(".png"));
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().substring(0, file.getName().length() - 4);
                Map<String, Object> graphic = new LinkedHashMap<>();
                graphic.put("name", name);
                graphic.put("realPath", "http://" + host + "/graphics/" + category.getName() + "/" + file.getName());
                graphic.put("category", category.getName());
                // A PNG's width and height are the first two fields of its IHDR chunk, at byte 16.
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    in.skipBytes(16);
                    graphic.put("width", in.readInt());
                    graphic.put("height", in.readInt());
                }
                graphic.put("isPro", name.startsWith("pro_"));
                graphics.add(graphic);
            }
        }
        return graphics;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
