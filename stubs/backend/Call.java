// Stand-in for the app's backend: one request to an API action (see BackendServer).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

public final class Call {
    /** Ends an action with an unsuccessful answer of that HTTP status and message. */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Map<String, String> params;
    public final JsonObject data;
    final HttpExchange mExchange;

    Call(HttpExchange exchange, Map<String, String> params, BackendServer server) {
        mExchange = exchange;
        this.params = params;
        data = server.data;
    }

    /** scheme://host:port as the client reached this server, for the URLs that answers hold. */
    public String baseUrl() {
        return "http://" + mExchange.getRequestHeaders().getFirst("Host");
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public long longParam(String name) {
        try {
            return Long.parseLong(param(name));
        } catch (NumberFormatException e) {
            throw new Refused(400, "Bad " + name);
        }
    }

    public boolean boolParam(String name) {
        return Boolean.parseBoolean(param(name));
    }

    /** The customer whose token the call carries. */
    public JsonObject customer() {
        for (JsonElement customer : data.getAsJsonArray("customers")) {
            if (param("token").equals(customer.getAsJsonObject().get("token").getAsString())) {
                return customer.getAsJsonObject();
            }
        }
        throw new Refused(401, "Invalid token");
    }

    /** The catalog's product of that id, as stored. */
    public JsonObject product(long catalogId) {
        return product(data, catalogId);
    }

    static JsonObject product(JsonObject data, long catalogId) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("catalogId").getAsLong() == catalogId) {
                return product.getAsJsonObject();
            }
        }
        throw new Refused(404, "No such product");
    }
}
