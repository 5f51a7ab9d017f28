/*
 * OkRequest calls onAnalysis on OkHttp's thread with a 200 body, then delivers its result to call
 * on the main thread.
 */
package com.welvavik.lib.oknet.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求回调
 */

public interface OkCallBack<T> {
    void call(int rspCode, T t, Response response);

    void onError(int rspCode, Throwable cause, byte[] body, Request request);

    T onAnalysis(byte[] bytes);
}
