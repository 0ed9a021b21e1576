// Stand-in for the app's backend: product covers made by code under /media/cover/ (see BackendServer).
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class ImageRoutes {
    static final int MAX_SIZE = 1200;

    private ImageRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/media/cover/", exchange -> cover(server, exchange));
    }

    /**
     * /media/cover/<catalog type>/<catalog id>/<width>x<height>/<name>: the cover of a product of
     * the catalog at that size (at most MAX_SIZE a side), one colour from its title.
     */
    static void cover(BackendServer server, HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        try {
            if (parts.length != 7) throw new Call.Refused(404, "No such cover");
            String[] size = parts[5].split("x");
            int width = Math.min(MAX_SIZE, Integer.parseInt(size[0]));
            int height = Math.min(MAX_SIZE, Integer.parseInt(size[1]));
            JsonObject product;
            synchronized (server.data) {
                product = MediaRoutes.product(server, parts[4]);
            }
            if (!product.get("catalogType").getAsString().equals(parts[3]) || width <= 0 || height <= 0) {
                throw new Call.Refused(404, "No such cover");
            }
            int rgb = Color.HSBtoRGB((product.get("title").getAsString().hashCode() & 0xff) / 255f, 0.5f, 0.7f);
            BackendServer.send(exchange, 200, "image/png", MediaRoutes.png(width, height, rgb));
        } catch (Call.Refused | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            BackendServer.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }
}
