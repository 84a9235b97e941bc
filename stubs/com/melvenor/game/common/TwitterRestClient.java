package com.melvenor.game.common;

import com.melvenor.game.sdk.task.SdkAsyncHttpStandardResponseHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game SDK's HTTP client: a real form POST with HttpURLConnection, answered on the
 * calling thread. The system property sdk.server (such as http://127.0.0.1:8080) replaces the
 * scheme and host of each URL.
 */
public class TwitterRestClient {

    public static void post(String url, Map<String, String> params, SdkAsyncHttpStandardResponseHandler handler) {
        String server = System.getProperty("sdk.server");
        if (server != null) {
            url = url.replaceFirst("^[a-z]+://[^/]+", server);
        }
        int status = 0;
        Map<String, String> headers = new HashMap<>();
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> field : params.entrySet()) {
                String value = field.getValue() == null ? "" : field.getValue();
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            status = connection.getResponseCode();
            connection.getHeaderFields().forEach((name, values) -> headers.put(name, values.get(0)));
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            if (status / 100 == 2) {
                handler.onSuccess(status, headers, body);
            } else {
                handler.onFailure(status, headers, body, new IOException("HTTP " + status));
            }
        } catch (IOException e) {
            handler.onFailure(status, headers, null, e);
        }
    }
}
