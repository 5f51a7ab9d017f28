/*
 * Called by OkHttpRequestBody while writing: start at the first chunk, progress per chunk, stop at
 * full length.
 */
package com.welvavik.lib.oknet.callback;

/**
 * 上传百分比 进度
 */

public interface UploadProgressListener {
    void start();

    void progress(int progress, long bytesWritten, long contentlength);

    void stop();
}
