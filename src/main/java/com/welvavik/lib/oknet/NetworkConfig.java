/*
 * Holds one process-wide NetworkSetting that callers install with configureNetwork and that
 * getNetworkSetting reads. If nothing was installed, the first read stores and returns a built-in
 * default and logs it. The default has 30000 ms timeouts, an empty header map and the
 * "application/json" media type. A later configureNetwork call replaces whatever is stored,
 * including that default.
 */
package com.welvavik.lib.oknet;

import android.util.Log;

import java.util.HashMap;

/**
 * 网络配置
 */

public class NetworkConfig {

    public static void configureNetwork(NetworkSetting setting) {
        sNetworkSetting = setting;
    }

    public static NetworkSetting getNetworkSetting() {
        if (sNetworkSetting == null) {
            // The default is stored, not just returned, so the log line appears only on the first
            // unconfigured read.
            sNetworkSetting = DEFAULT_NetworkSetting;
            Log.d(NetworkConfig.class.getName(), "you NetworkSetting not configure");
        }
        return sNetworkSetting;
    }

   public interface NetworkSetting {
        /**
         * OkRequest and OkRequestCallBack use this code for failures that have no HTTP status,
         * such as a bad URL or an I/O error.
         */
        int APP_ERROR = 550;
        int DEFAULT_TIMEOUT_MS = 30000;

        /**
         * header token or other
         */
        HashMap<String, String> getBindHeader();

        /**
         * http connect timeout
         */
        int getConnectTimeout();

        /**
         * http read from timeout
         */
        int getReadTimeout();

        /**
         * http write to timeout
         */
        int getWriteTimeout();

        /**
         * http media type
         */
        String getMediaType();
       
    }

    private static final NetworkSetting DEFAULT_NetworkSetting = new NetworkSetting() {
        @Override
        public int getConnectTimeout() {
            return NetworkSetting.DEFAULT_TIMEOUT_MS;
        }

        @Override
        public int getReadTimeout() {
            return NetworkSetting.DEFAULT_TIMEOUT_MS;
        }

        @Override
        public int getWriteTimeout() {
            return NetworkSetting.DEFAULT_TIMEOUT_MS;
        }

        @Override
        public HashMap<String, String> getBindHeader() {
            // A fresh map on each call, so entries a caller adds never show up in later calls.
            return new HashMap<>();
        }

        @Override
        public String getMediaType() {
            return "application/json";
        }

    };

    private static NetworkSetting sNetworkSetting;
}
