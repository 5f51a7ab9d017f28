/*
 * Copies the shared header map from NetworkConfig onto an OkHttp request. It returns the same
 * request when there are no headers, and a rebuilt copy otherwise.
 */
package com.welvavik.lib.oknet.help;

import com.welvavik.lib.oknet.NetworkConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 给请求加上网络配置里的公共请求头（token 等）
 */
public class OkHttpHeaderHelp {

    public static Request bindHeaderInfo(Request request) {
        HashMap<String, String> headers = NetworkConfig.getNetworkSetting().getBindHeader();
        if (headers == null || headers.isEmpty()) return request;
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // header() replaces any existing value with the same name. Entries with a null key or
            // null value are skipped.
            if (e.getKey() != null && e.getValue() != null) builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }
}
