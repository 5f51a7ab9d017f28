package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's result listener (SDK not served): told how a QQ request ended.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(int code, String message);

    void onCancel();
}
