/*
 * Static GET, POST, DELETE and PUT helpers all funnel into request. request picks an OkHttpClient,
 * builds the Request with OkHttpDeploy.initRequest, appends the caller's headers and enqueues the
 * call asynchronously. Results arrive in an OkRequestCallBack on OkHttp's thread. A 200 body is
 * parsed there by callBack.onAnalysis, and the parsed value is then posted to the main thread
 * through call. Errors from the network are posted to the main thread through onError. A malformed
 * URL is instead reported at once on the calling thread. The shared client and the main-thread
 * Handler are static, so every request uses them.
 */
package com.welvavik.lib.oknet;

import android.os.Handler;
import android.os.Looper;

import com.welvavik.lib.oknet.callback.DownloadProgressListener;
import com.welvavik.lib.oknet.callback.OkCallBack;
import com.welvavik.lib.oknet.callback.OkRequestCallBack;
import com.welvavik.lib.oknet.callback.UploadProgressListener;
import com.welvavik.lib.oknet.help.OkHttpDeploy;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request
 */

public class OkRequest {
    /**
     * Unlike the other verbs, the full GET variant takes the body bytes last; they are still
     * passed to initRequest as is.
     */
    public static <T> void get(String url, UploadProgressListener uploadProgressListener, DownloadProgressListener downloadProgressListener, OkCallBack<T> callback, HashMap<String, String> header, byte[] bytes) {
        request(url, bytes, uploadProgressListener, downloadProgressListener, RequestType.GET, callback, header);
    }

    public static <T> void get(String url, OkCallBack<T> callback, HashMap<String, String> header, byte[] bytes) {
        get(url, null, null, callback, header, bytes);
    }
    /**
     * Passes null bytes, so initRequest gets no body for this GET.
     */
    public static <T> void get(String url, OkCallBack<T> callback, HashMap<String, String> header) {
        get(url, null, null, callback, header,null);
    }

    public static <T> void post(String url, byte[] bytes, UploadProgressListener uploadProgressListener, DownloadProgressListener downloadProgressListener, OkCallBack<T> callback, HashMap<String, String> header) {
        request(url, bytes, uploadProgressListener, downloadProgressListener, RequestType.POST, callback, header);
    }

    public static <T> void post(String url, byte[] bytes, OkCallBack<T> callback, HashMap<String, String> header) {
        post(url, bytes, null, null, callback, header);
    }

    public static <T> void delete(String url, byte[] bytes, UploadProgressListener uploadProgressListener, DownloadProgressListener downloadProgressListener, OkCallBack<T> callback, HashMap<String, String> header) {
        request(url, bytes, uploadProgressListener, downloadProgressListener, RequestType.DELETE, callback, header);
    }

    public static <T> void delete(String url, byte[] bytes, OkCallBack<T> callback, HashMap<String, String> header) {
        delete(url, bytes, null, null, callback, header);
    }

    public static <T> void put(String url, byte[] bytes, UploadProgressListener uploadProgressListener, DownloadProgressListener downloadProgressListener, OkCallBack<T> callback, HashMap<String, String> header) {
        request(url, bytes, uploadProgressListener, downloadProgressListener, RequestType.PUT, callback, header);
    }

    public static <T> void put(String url, byte[] bytes, OkCallBack<T> callback, HashMap<String, String> header) {
        put(url, bytes, null, null, callback, header);
    }

    public static<T> void request(String url, byte[] bytes, UploadProgressListener uploadProgressListener, DownloadProgressListener downloadProgressListener, RequestType type, final OkCallBack<T> callBack, HashMap<String, String> headers) {
        // The client is chosen before the URL is parsed, so even a bad URL can cause the shared
        // client to be created.
        OkHttpClient client = getsClient(downloadProgressListener);
        try {
            URI uri = new URI(url);
            Request request = OkHttpDeploy.initRequest(uri, bytes, uploadProgressListener, type);
            if (headers != null) {
                Request.Builder newBuilder = request.newBuilder();
                for (String key : headers.keySet()) {
                    // addHeader appends rather than replaces, so a key initRequest already set
                    // ends up with two values.
                    newBuilder.addHeader(key, headers.get(key));
                }
                request = newBuilder.build();
            }
            client.newCall(request).enqueue(new OkRequestCallBack() {
                @Override
                public void onSource(final int code, final Response response, byte[] bytes) {
                    // Parsing runs on OkHttp's thread, before the hop to the main thread, so
                    // onAnalysis must not touch UI state.
                    final T analysis = callBack.onAnalysis(bytes);

                    DELIVERY.post(new Runnable() {
                        @Override
                        public void run() {
                            // The Response's body has already been read into bytes, so call gets
                            // the parsed value plus headers and status only.
                            callBack.call(code, analysis, response);
                        }
                    });
                }

                @Override
                public void onError(final int code, final Throwable cause, final byte[] bytes, final Request request) {
                    DELIVERY.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(code, cause, bytes, request);
                        }
                    });
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // This runs on the caller's thread, not through DELIVERY, with no body or request,
            // because nothing was sent.
            callBack.onError(NetworkConfig.NetworkSetting.APP_ERROR, e, null, null);
        }
    }

    /**
     * The first caller creates the shared client, without any download listener. Callers that pass
     * a listener get a new client that is not shared. Callers without a listener get the shared
     * client.
     */
    private static OkHttpClient getsClient(DownloadProgressListener downloadProgressListener) {
        if (sClient == null) {
            sClient = OkHttpDeploy.initOkHttpClient(null);
        }
        // a download listener needs its own client; the shared one is kept as is
        if (downloadProgressListener != null) {
            return OkHttpDeploy.initOkHttpClient(downloadProgressListener);
        }
        return sClient;
    }

    private static OkHttpClient sClient;
    /**
     * Bound to the main Looper, so every Runnable posted here runs on the UI thread.
     */
    private static final Handler DELIVERY = new Handler(Looper.getMainLooper());
}
