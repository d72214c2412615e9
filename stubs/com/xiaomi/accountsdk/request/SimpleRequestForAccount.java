// Stand-in for the passport account SDK's SimpleRequestForAccount: plain HTTP GET and form POST with cookies.
package com.xiaomi.accountsdk.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class SimpleRequestForAccount {
    public static SimpleRequest.StringContent getAsString(String url, Map<String, String> params, Map<String, String> headers,
            Map<String, String> cookies, boolean readBody, int timeoutMillis)
            throws AccessDeniedException, AuthenticationFailureException {
        String query = encode(params);
        String fullUrl = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        return request("GET", fullUrl, null, headers, cookies, readBody, timeoutMillis);
    }

    public static SimpleRequest.StringContent postAsString(String url, Map<String, String> params, Map<String, String> cookies,
            Map<String, String> headers, Map<String, String> urlParams, boolean readBody, int timeoutMillis)
            throws AccessDeniedException, AuthenticationFailureException {
        String query = encode(urlParams);
        String fullUrl = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        return request("POST", fullUrl, encode(params), headers, cookies, readBody, timeoutMillis);
    }

    private static SimpleRequest.StringContent request(String method, String url, String form, Map<String, String> headers,
            Map<String, String> cookies, boolean readBody, int timeoutMillis)
            throws AccessDeniedException, AuthenticationFailureException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod(method);
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (cookies != null && !cookies.isEmpty()) {
                    StringBuilder cookie = new StringBuilder();
                    for (Map.Entry<String, String> entry : cookies.entrySet()) {
                        if (cookie.length() > 0) {
                            cookie.append("; ");
                        }
                        cookie.append(entry.getKey()).append('=').append(entry.getValue());
                    }
                    connection.setRequestProperty("Cookie", cookie.toString());
                }
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException("access denied: " + url);
                }
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailureException("authentication failed: " + url);
                }
                if (!readBody) {
                    return new SimpleRequest.StringContent(null);
                }
                try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    return new SimpleRequest.StringContent(body.toString("UTF-8"));
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String encode(Map<String, String> params) {
        StringBuilder out = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (out.length() > 0) {
                    out.append('&');
                }
                out.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }
}
