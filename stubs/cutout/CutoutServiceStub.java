// Stands in for the cut-out service (the server that computes a foreground mask for a photo).
// It listens on a free loopback port, points the app's cut-out service setting at it, and answers
// POST /v1/cutout (a PNG or JPEG body) with a PNG mask: black where a pixel is close to the
// image's border colour and connected to the border, white elsewhere.
package cutout;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;

import javax.imageio.ImageIO;

public final class CutoutServiceStub {
    private static final int THRESHOLD = 60;
    private static HttpServer server;

    private CutoutServiceStub() {
    }

    public static synchronized void start(Context context) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/cutout", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(body));
            byte[] answer;
            int status;
            if (!"POST".equals(exchange.getRequestMethod()) || image == null) {
                answer = "expected an image".getBytes();
                status = 400;
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(mask(image), "png", out);
                answer = out.toByteArray();
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        // Started from a daemon thread, the server's own thread is a daemon too and does not keep
        // the process alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        context.getSharedPreferences(CutoutApi.PREFS, 0).edit()
                .putString(CutoutApi.KEY_SERVICE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static BufferedImage mask(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[] {0, h - 1}) {
                int c = image.getRGB(x, y);
                r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[] {0, w - 1}) {
                int c = image.getRGB(x, y);
                r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        // Background = pixels near the border colour that are reached from the border.
        boolean[] background = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            queue.add(x);
            queue.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            queue.add(y * w);
            queue.add(y * w + w - 1);
        }
        while (!queue.isEmpty()) {
            int p = queue.poll();
            if (background[p]) {
                continue;
            }
            int c = image.getRGB(p % w, p / w);
            int d = Math.abs(((c >> 16) & 255) - br) + Math.abs(((c >> 8) & 255) - bg) + Math.abs((c & 255) - bb);
            if (d > THRESHOLD) {
                continue;
            }
            background[p] = true;
            int x = p % w, y = p / w;
            if (x > 0) queue.add(p - 1);
            if (x < w - 1) queue.add(p + 1);
            if (y > 0) queue.add(p - w);
            if (y < h - 1) queue.add(p + w);
        }
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        for (int p = 0; p < w * h; p++) {
            mask.setRGB(p % w, p / w, background[p] ? 0xff000000 : 0xffffffff);
        }
        return mask;
    }
}
