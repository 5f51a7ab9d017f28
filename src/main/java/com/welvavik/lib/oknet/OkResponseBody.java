/*
 * Wraps a ResponseBody to report download progress as the body is read. Type and length are passed
 * through unchanged. source() lazily builds one buffered source over a counting ForwardingSource
 * and returns that same source on later calls. Each read adds its bytes to a running total. When a
 * listener is set, that read calls start once, then progress, and stop once when the total reaches
 * the reported length or the stream ends.
 */
package com.welvavik.lib.oknet;

import android.util.Log;

import com.welvavik.lib.oknet.callback.DownloadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载百分比 进度
 */

public class OkResponseBody extends ResponseBody {

    private final ResponseBody mResponseBody;
    private DownloadProgressListener listener;
    private BufferedSource mBufferedSource;

    public OkResponseBody(ResponseBody responseBody) {
        mResponseBody = responseBody;
    }

    public OkResponseBody setListener(DownloadProgressListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // 包装成我们的Source
        if (mBufferedSource == null) {
            // Caching matters because a new wrapper per call would restart the count and lose
            // bytes already buffered by the earlier one.
            mBufferedSource = Okio.buffer(source(mResponseBody.source()));
        }
        return mBufferedSource;
    }

    private Source source(Source source) {

        return new ForwardingSource(source) {
            long totalBytesRead = 0L;
            boolean started = false;
            boolean stopped = false;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks end of stream and is not a byte count, so it adds nothing to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null) {
                    if (!started) {
                        started = true;
                        listener.start();
                        Log.i(getClass().getName(), "----------start----------");
                    }
                    long contentLength = mResponseBody.contentLength();

                    Log.i(getClass().getName(), "----------contentLength----------:" + contentLength);
                    // An unknown (-1) or zero length yields 0. Otherwise, e.g. 512 of 2048 bytes
                    // gives 25.
                    int progress = contentLength > 0 ? (int) Math.ceil((totalBytesRead * 1.0f / contentLength) * 100) : 0;

                    Log.i(getClass().getName(), "----------progress----------:" + progress);
                    // Also called on the final -1 read, with the total unchanged.
                    listener.progress(progress, totalBytesRead, contentLength);
                    // stop fires once, when the total equals the reported length or the stream ends.
                    if (!stopped && (bytesRead == -1 || contentLength == totalBytesRead)) {
                        stopped = true;
                        listener.stop();
                        Log.i(getClass().getName(), "----------stop----------");
                    }
                }
                Log.i(getClass().getName(), "----------bytesRead----------:" + bytesRead);
                Log.i(getClass().getName(), "----------totalBytesRead----------:" + totalBytesRead);

                return bytesRead;
            }
        };
    }
}
