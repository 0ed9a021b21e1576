// Stand-in for the app's backend (no part of the app): a small HTTP server on the loopback
// address that answers the system services' actions from its own data file, backend.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend replacement. API actions are POSTed (or GET) to /api/<action> with form params and
 * answer a JSON object with "success", "message" and the action's data; other paths (media) are
 * plain routes. Each area has a routes class with a register(server) method listed in the
 * constructor: a new area is a class of its own and one line there.
 * <p>
 * Start: {@code BackendServer.start(port)} (0 = any free port), or main with the port as its
 * argument (default: system property brisatia.backend.port, else 8080). The data file is the
 * system property brisatia.backend.data, else stubs/backend/backend.json.
 */
public final class BackendServer {
    public static final String DATA_PROPERTY = "brisatia.backend.data";
    public static final String PORT_PROPERTY = "brisatia.backend.port";
    static final String DEFAULT_DATA = "stubs/backend/backend.json";
    static final Gson GSON = new Gson();

    /** One API action: reads the call, changes the data if it must, gives the answer's data. */
    public interface Action {
        JsonObject run(Call call);
    }

    final HttpServer mServer;
    /** The backend's state: the data file as read, changed by the actions. */
    public final JsonObject data;
    final Map<String, Action> mActions = new HashMap<>();

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/api/", this::answer);
        CustomerRoutes.register(this);
        CatalogRoutes.register(this);
        DigitalLicenseRoutes.register(this);
        AccountRoutes.register(this);
        PurchaseHistoryRoutes.register(this);
        MediaRoutes.register(this);
        ImageRoutes.register(this);
        NewsChannelRoutes.register(this);
    }

    public static BackendServer start(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)))) {
            BackendServer server = new BackendServer(port, JsonParser.parseReader(reader).getAsJsonObject());
            server.mServer.start();
            return server;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, "8080"));
        System.out.println("Backend replacement at " + start(port).getUrl());
    }

    /** scheme://host:port of this server, the value for the app's brisatia.backend.url. */
    public String getUrl() {
        return "http://" + mServer.getAddress().getAddress().getHostAddress() + ":" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Answers /api/<name>. */
    public void api(String name, Action action) {
        mActions.put(name, action);
    }

    /** Answers every path under the prefix. */
    public void route(String prefix, HttpHandler handler) {
        mServer.createContext(prefix, handler);
    }

    void answer(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int code = 200;
        synchronized (data) {
            try {
                Action action = mActions.get(exchange.getRequestURI().getPath().substring("/api/".length()));
                if (action == null) throw new Call.Refused(404, "No such action");
                answer = action.run(new Call(exchange, params(exchange), this));
                answer.addProperty("success", true);
            } catch (RuntimeException e) {
                Call.Refused refused = e instanceof Call.Refused ? (Call.Refused) e : new Call.Refused(400, "Bad request");
                code = refused.code;
                answer = new JsonObject();
                answer.addProperty("success", false);
                answer.addProperty("message", refused.getMessage());
            }
        }
        send(exchange, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String form : new String[]{query, body}) {
            if (form == null || form.isEmpty()) continue;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject copy(JsonElement element) {
        return element.deepCopy().getAsJsonObject();
    }
}
