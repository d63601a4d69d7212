/*
 * Stand-in for Fast Android Networking's request: sends the request (method, URL, headers,
 * JSON body) with HttpURLConnection off the main thread, reads the reply as a JSON object and
 * calls the listener back on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ANRequest {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final JSONObject body;

    private ANRequest(String method, String url, Map<String, String> headers, JSONObject body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                JSONObject response = new JSONObject(send());
                mainThread.post(() -> listener.onResponse(response));
            } catch (ANError error) {
                mainThread.post(() -> listener.onError(error));
            } catch (Exception exception) {
                ANError error = new ANError(exception);
                mainThread.post(() -> listener.onError(error));
            }
        });
    }

    private String send() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                // An error status reaches the listener only as a message naming the status and
                // URL; the library's ANError also carries the status code and the reply body,
                // which this stub drops.
                throw new ANError("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        final String method;
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        JSONObject body;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public T addHeaders(String name, String value) {
            headers.put(name, value);
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(method, url, headers, body);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            super("POST", url);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            body = jsonObject;
            return this;
        }
    }
}
