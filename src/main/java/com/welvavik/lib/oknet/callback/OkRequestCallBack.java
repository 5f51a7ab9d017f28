/*
 * Adapts OkHttp's Callback into two outcomes. An I/O failure reaches onError with APP_ERROR and no
 * body. A response with status exactly 200 reaches onSource with the whole body read into bytes.
 * Any other status, including other 2xx codes such as 201 or 204, reaches onError with the body
 * bytes and a RuntimeException.
 */
package com.welvavik.lib.oknet.callback;

import com.welvavik.lib.oknet.NetworkConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基本解析回调
 */

public abstract class OkRequestCallBack implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Request request = call.request();
        onError(NetworkConfig.NetworkSetting.APP_ERROR, e, null, request);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int rspCode = response.code();
        Request request = call.request();

        ResponseBody responseBody = response.body();

        if (rspCode == 200) {
            // bytes() reads the whole body into memory and closes it, so the Response handed on
            // has no readable body left.
            onSource(rspCode, response,responseBody.bytes());
        } else {
            // For example, a 404 lands here with its error page or JSON still available as bytes.
            onError(rspCode, new RuntimeException("网络请求错误"), responseBody.bytes(), request);
        }
    }

    public abstract void onSource(int rspCode, Response response,byte[] bytes);

    public abstract void onError(int rspCode, Throwable cause, byte[] body, Request request);
}
