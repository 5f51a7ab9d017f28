/*
 * Called by OkResponseBody as a body is read: start once, progress per read, stop once.
 */
package com.welvavik.lib.oknet.callback;

/**
 * 下载百分比 进度
 */

public interface DownloadProgressListener {
    void start();

    void progress(int progress, long bytesRead, long contentlength);

    void stop();
}
