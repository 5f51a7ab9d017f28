package com.welvavik.lib.oknet;

/**
 * HTTP 请求方式
 */
public enum RequestType {
    GET, POST, PUT, DELETE
}
