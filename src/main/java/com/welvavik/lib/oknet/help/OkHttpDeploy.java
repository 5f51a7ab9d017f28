/*
 * Builds the OkHttp client and the individual requests used by the networking layer, with timeouts
 * and media type taken from NetworkConfig's shared setting. initOkHttpClient reports download
 * progress by wrapping every network response body for the given listener. initRequest turns a
 * URI, an optional byte payload and a RequestType into a Request, wrapping the payload so uploads
 * report progress. The built request then gets its headers from OkHttpHeaderHelp.
 */
package com.welvavik.lib.oknet.help;

import android.text.TextUtils;
import android.util.Log;

import com.welvavik.lib.oknet.NetworkConfig;
import com.welvavik.lib.oknet.OkHttpRequestBody;
import com.welvavik.lib.oknet.OkResponseBody;
import com.welvavik.lib.oknet.RequestType;
import com.welvavik.lib.oknet.callback.DownloadProgressListener;
import com.welvavik.lib.oknet.callback.UploadProgressListener;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp基础请求构建类，公共配置
 */
public class OkHttpDeploy {

    /**
     * 初始化客户端
     *
     * @param listener 下载监听
     */
    public static OkHttpClient initOkHttpClient(final DownloadProgressListener listener) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // The three timeouts below are read from this setting and treated as milliseconds, so a
        // value of 15000 means 15 seconds.
        NetworkConfig.NetworkSetting networkSetting = NetworkConfig.getNetworkSetting();

        //设置超时时间
        okHttpClientBuilder.connectTimeout(networkSetting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(networkSetting.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(networkSetting.getWriteTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    // Application interceptor that passes the request on and returns the response
                    // unchanged.
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        return chain.proceed(request);
                    }
                })
                //网络拦截器，处理返回内容，用于下载进度
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        final Request request = chain.request();

                        // As a network interceptor this sees each response straight from the wire,
                        // so the listener is tied to the body bytes as they are read from the
                        // connection.
                        Response response = chain.proceed(request);
                        // The original body is wrapped in OkResponseBody, so reading it through
                        // the returned response drives the download listener.
                        Response.Builder responseBuilder = response.newBuilder()
                                .body(new OkResponseBody(response.body()).setListener(listener));

                        return responseBuilder.build();
                    }
                });

        return okHttpClientBuilder.build();
    }


    /**
     * 构建获取Request请求
     *
     * @param httpUrl      请求地址
     * @param data         提交信息字符
     * @param listener     上传进度监听
     * @param requestType  请求类型
     */
    public static Request initRequest(URI httpUrl, byte[] data, UploadProgressListener listener, RequestType requestType) {

        Request.Builder requestBuilder = new Request.Builder();

        HttpUrl url = HttpUrl.get(httpUrl);

        requestBuilder.url(url);

        //获取媒体类型
        String mediaTypeJSON = NetworkConfig.getNetworkSetting().getMediaType();
        // With no configured media type the payload is sent as application/json, and an error is
        // logged so the missing setting is noticed.
        if (TextUtils.isEmpty(mediaTypeJSON)) {
            mediaTypeJSON = "application/json";
            Log.e("OkHttpDeploy", "NetworkConfig is not mediaType");
        }

        MediaType JSON = MediaType.parse(mediaTypeJSON);

        OkHttpRequestBody body = null;
        // Only a non-null payload gets a body, and it is wrapped in OkHttpRequestBody so writing
        // it reports upload progress.
        if (data != null) {
            RequestBody requestBody = RequestBody.create(JSON, data);
            body = new OkHttpRequestBody(requestBody).setmListener(listener);
        }

        switch (requestType) {
            case POST:
                // POST and PUT need a body, so a null payload stops here with a RuntimeException
                // before any request is built.
                if (data == null) {
                    throw new RuntimeException("POST request post data is not null");
                }
                requestBuilder.post(body);
                break;
            case PUT:
                if (data == null) {
                    throw new RuntimeException("PUT request post data is not null");
                }
                requestBuilder.put(body);
                break;
            case DELETE:
                // DELETE is sent with the body only when a payload was given.
                if (data == null) {
                    requestBuilder.delete();
                } else {
                    requestBuilder.delete(body);
                }
                break;
            case GET:
                requestBuilder.get();
                break;
            // Any other request type keeps the builder's default method.
            default:
                break;
        }

        // Headers are added after building, so the final Request comes from bindHeaderInfo and not
        // from this builder.
        Request request = requestBuilder.build();

        //添加请求头信息
        return OkHttpHeaderHelp.bindHeaderInfo(request);
    }

}
