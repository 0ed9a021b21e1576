package com.brisatia.systemservice;

import com.brisatia.domain.Response;
import com.brisatia.helper.MarketplaceHelper;
import com.brisatia.net.http.HttpExecutor;
import com.brisatia.net.http.HttpHeader;
import com.brisatia.net.http.HttpMethod;
import com.brisatia.net.http.HttpRequest;
import com.brisatia.net.http.HttpRequestParam;
import com.brisatia.net.http.HttpResponse;
import com.brisatia.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Shared base of the system services. A service is one small class with static blocking methods:
 * each posts its params to one backend action with {@link #post} and builds its *Data record from
 * the {@link Result}, whose Response is unsuccessful on any HTTP or network failure; nothing
 * throws. For example:
 * <pre>
 * public static VoucherSystemServiceCheckData check(String code) {
 *     Result result = post("voucher/check", "token", CustomerHelper.getToken(), "code", code);
 *     return new VoucherSystemServiceCheckData(result.response, result.get("voucher", Voucher.class));
 * }
 * </pre>
 * The backend answers with a JSON object: "success", "message" and the action's data under its
 * own keys, each written with the domain record's field names less their "m" prefix.
 */
public abstract class SystemService {
    /** Reads and writes the domain records: field mCustomerId is "customerId", dates are local time. */
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                String name = field.getName();
                return name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))
                        ? Character.toLowerCase(name.charAt(1)) + name.substring(2)
                        : name;
            })
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    /**
     * Posts the params, given as name, value, name, value..., to the backend action at
     * <api url>/<action>. A null value is sent as an empty one.
     */
    protected static Result post(String action, Object... params) {
        ArrayList<HttpRequestParam> requestParams = new ArrayList<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            requestParams.add(new HttpRequestParam(String.valueOf(params[i]), params[i + 1] == null ? "" : String.valueOf(params[i + 1])));
        }
        ArrayList<HttpHeader> headers = new ArrayList<>();
        headers.add(new HttpHeader("Accept", "application/json"));
        HttpRequest request = new HttpRequest(MarketplaceHelper.getMarketplaceApiUrl() + "/" + action, HttpMethod.POST,
                requestParams, headers, new ArrayList<>(), null);
        try {
            HttpResponse httpResponse = HttpExecutor.execute(request);
            JsonObject json = parseObject(httpResponse.getBody());
            boolean success = httpResponse.getCode() / 100 == 2 && (!json.has("success") || json.get("success").getAsBoolean());
            String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : null;
            if (!success) {
                Logger.e("[SystemService : post] " + action + " failed: " + httpResponse.getCode() + " " + message);
            }
            return new Result(new Response(success, httpResponse.getCode(), message), success ? json : new JsonObject());
        } catch (Exception e) {
            Logger.e("[SystemService : post] " + action + " failed: " + e);
            return new Result(new Response(false, 0, e.getMessage()), new JsonObject());
        }
    }

    /** The body's JSON object, or an empty one when the body holds none. */
    static JsonObject parseObject(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return new JsonObject();
        }
    }

    /** A backend answer: its Response and the data under each key, read into domain records. */
    protected static final class Result {
        public final Response response;
        final JsonObject mJson;

        Result(Response response, JsonObject json) {
            this.response = response;
            mJson = json;
        }

        /** The record under key, or null when absent or unreadable. */
        public <T> T get(String key, Class<T> type) {
            return read(key, type);
        }

        /** The records under key, or an empty list when absent or unreadable. */
        public <T> ArrayList<T> list(String key, Class<T> type) {
            ArrayList<T> list = read(key, TypeToken.getParameterized(ArrayList.class, type).getType());
            return list != null ? list : new ArrayList<>();
        }

        public String string(String key) {
            return read(key, String.class);
        }

        public boolean bool(String key) {
            return Boolean.TRUE.equals(read(key, Boolean.class));
        }

        private <T> T read(String key, Type type) {
            JsonElement element = mJson.get(key);
            try {
                return element == null || element.isJsonNull() ? null : GSON.<T>fromJson(element, type);
            } catch (JsonParseException e) {
                Logger.e("[SystemService : read] " + key + ": " + e);
                return null;
            }
        }
    }
}
