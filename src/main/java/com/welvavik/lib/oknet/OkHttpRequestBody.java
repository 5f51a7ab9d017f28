/*
 * Wraps another RequestBody so upload progress can be reported. Type and length are passed through
 * unchanged. writeTo sends the wrapped body through a counting sink. Each chunk written adds to a
 * running total and calls the listener: start on the first chunk, progress after every chunk, and
 * stop when the total equals the length. The listener is set through the chaining setter before
 * the body is written; without one, bytes are still counted but nothing is reported.
 */
package com.welvavik.lib.oknet;

import android.util.Log;

import com.welvavik.lib.oknet.callback.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 百分比进度 请求体包装类
 */

public class OkHttpRequestBody extends RequestBody {
    private final RequestBody mRequestBody;
    private BufferedSink mBufferedSink;
    private UploadProgressListener mListener;

    public OkHttpRequestBody(RequestBody requestBody) {
        mRequestBody = requestBody;
    }

    public OkHttpRequestBody setmListener(UploadProgressListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counting sink wraps the sink of this call: a retry or follow-up writes the body anew
        // to its own request, counted from 0.
        mBufferedSink = Okio.buffer(write(sink));

        mRequestBody.writeTo(mBufferedSink);
        // The buffered sink holds bytes until flushed, so without this the tail of the body could
        // stay unsent when writeTo returns.
        mBufferedSink.flush();
    }

    private Sink write(Sink sink) {

        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long contentLength = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The counter is still 0 only before the first length lookup, so the length is
                // read and start fires on the first write.
                if (contentLength == 0) {
                    contentLength = contentLength();

                    if (mListener != null) {
                        mListener.start();
                        Log.i(getClass().getName(), "----------start----------");
                    }
                }
                bytesWritten += byteCount;
                if (mListener != null) {
                    // Rounds up to a whole percent, e.g. 250 of 1000 bytes gives 25, and 1 of 3
                    // bytes gives 34.
                    int progress = (int) Math.ceil((bytesWritten * 1.0f / contentLength) * 100);

                    Log.i(getClass().getName(), "----------progress----------:" + progress);
                    mListener.progress(progress, bytesWritten, contentLength);
                    Log.i(getClass().getName(), "----------bytesWritten----------:" + bytesWritten);
                    Log.i(getClass().getName(), "----------contentLength----------:" + contentLength);
                    // stop fires only on an exact match between the bytes written and the reported
                    // length.
                    if (bytesWritten == contentLength) {
                        mListener.stop();
                        Log.i(getClass().getName(), "----------stop----------");
                    }
                }
            }
        };
    }
}
