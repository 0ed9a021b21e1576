/*
 * Builds the final URL, opens an HttpURLConnection, sets timeouts, method, headers, cookies and an
 * optional body, then reads the status, body text and headers into an HttpResponse. The connection
 * is disconnected in finally, after the body has been read into a string.
 */
package com.brisatia.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends an HttpRequest over HttpURLConnection and waits for its HttpResponse. The params travel in
 * the query string for GET and DELETE, otherwise as a form body unless the request has a body of
 * its own. Any status is returned as a response; only a failure to reach the server throws.
 */
public final class HttpExecutor {
    /**
     * Applied separately to connecting and to each read, so a slow response can take longer than
     * 15 seconds in all.
     */
    static final int TIMEOUT_MILLIS = 15000;

    private HttpExecutor() {
    }

    public static HttpResponse execute(HttpRequest request) throws IOException {
        String query = encode(request.getParams());
        boolean paramsInUrl = request.getMethod() == HttpMethod.GET || request.getMethod() == HttpMethod.DELETE;
        String url = request.getUrl();
        if (paramsInUrl && !query.isEmpty()) {
            // For a URL x?a=1 and param b=2 this gives x?a=1&b=2; without a ? it gives x?b=2.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.getMethod().name());
            if (request.getHeaders() != null) {
                for (HttpHeader header : request.getHeaders()) {
                    connection.setRequestProperty(header.getName(), header.getValue());
                }
            }
            if (request.getCookies() != null && !request.getCookies().isEmpty()) {
                StringBuilder cookies = new StringBuilder();
                for (HttpCookie cookie : request.getCookies()) {
                    // All cookies go in one Cookie header, as n1=v1; n2=v2, with names and values
                    // unencoded.
                    cookies.append(cookies.length() > 0 ? "; " : "").append(cookie.getName()).append('=').append(cookie.getValue());
                }
                connection.setRequestProperty("Cookie", cookies.toString());
            }
            // The request's own body wins, so a POST with a body sends its params nowhere; a POST
            // with no params gets the empty string, so an empty form body is still sent.
            String body = request.getBody() != null ? request.getBody() : (paramsInUrl ? null : query);
            if (body != null) {
                // Content-Type is set only for the form body; a request body of its own relies on
                // the request's headers.
                if (request.getBody() == null) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading the status sends the request if writing a body has not; a network failure
            // surfaces as IOException.
            int code = connection.getResponseCode();
            // Status 400 and up read the error stream, which can be null, hence the empty body
            // below.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ArrayList<HttpHeader> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // The null key holds the status line, not a header.
                if (entry.getKey() == null) continue;
                for (String value : entry.getValue()) {
                    headers.add(new HttpHeader(entry.getKey(), value));
                }
            }
            // The returned URL includes the query; cookies the server sets stay in the Set-Cookie
            // headers, as the cookie list is left empty.
            return new HttpResponse(code, in == null ? "" : read(in), url, headers, new ArrayList<HttpCookie>());
        } finally {
            connection.disconnect();
        }
    }

    static String encode(ArrayList<HttpRequestParam> params) throws IOException {
        StringBuilder query = new StringBuilder();
        // Null params give an empty string.
        if (params == null) return "";
        for (HttpRequestParam param : params) {
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(param.getName(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are decoded as UTF-8, whatever charset the server declared.
            return out.toString("UTF-8");
        }
    }
}
