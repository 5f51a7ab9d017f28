package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import cn.fenrivo.blood.app.AppConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Part of the Baidu search stand-ins: Baidu's place, suggestion and geocode services are asked of
 * the backend stand-in at AppConfig.HOST_URL (paths under /baidu/). The request runs on a worker
 * thread; the answer (null when the request failed) comes back on the main thread, as the SDK's
 * listeners are called.
 */
public final class SearchBackend {
    public interface Callback {
        void onAnswer(JSONObject answer);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(final String path, final Map<String, String> params, final Callback callback) {
        new Thread(() -> {
            final JSONObject answer = request(path, params);
            MAIN.post(() -> callback.onAnswer(answer));
        }, "baidu-search").start();
    }

    /** Blocking GET of HOST_URL + path with the given query; null on any failure. */
    public static JSONObject request(String path, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(AppConfig.HOST_URL).append(path);
            char separator = '?';
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    url.append(separator).append(param.getKey()).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    separator = '&';
                }
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
