/*
 * Uploads a file to OSS as one object, either by path or, with isByteUpload, from bytes read fully
 * into memory first. newRequest builds the request and routes its progress to the listener. upLoad
 * sends it asynchronously, while syncUpload blocks the calling thread. Every error, including a
 * failure to read the file, ends in failed, which gives the listener the ClientException and/or
 * ServiceException together with the underlying exception.
 */
package cn.fenrivo.widget.aliyunoss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 简单上传：把本地文件（或读出的字节数组）作为一个对象放进空间。upLoad 异步，syncUpload 在当前线程上传。
 */
public class OSSPutObject extends AbstractOSSPutObject {

    /**
     * When true the whole file is held in a byte array, so memory use grows with file size.
     */
    private final boolean isByteUpload;

    public OSSPutObject(OSS oss, String bucket, String objectKey, String uploadFilePath, boolean isByteUpload) {
        super(oss, bucket, objectKey, uploadFilePath);
        this.isByteUpload = isByteUpload;
    }

    private PutObjectRequest newRequest() throws IOException {
        // In byte mode the file is read here, so an IOException can occur before any request
        // exists.
        PutObjectRequest put = isByteUpload ? new PutObjectRequest(bucket, objectKey, readFile())
                : new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (putObjectListener != null) {
                    putObjectListener.onProgress(request, currentSize, totalSize);
                }
            }
        });
        return put;
    }

    /**
     * Reads 8 KB chunks until read returns -1, then returns all the bytes.
     */
    private byte[] readFile() throws IOException {
        InputStream in = new FileInputStream(uploadFilePath);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closes the file in finally, whether or not a read failed.
            in.close();
        }
    }

    @Override
    public void upLoad() {
        PutObjectRequest put;
        try {
            put = newRequest();
        } catch (IOException e) {
            // No request could be built, so null is reported and the IOException is also wrapped
            // as the ClientException.
            failed(null, new ClientException(e), null, e);
            return;
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (putObjectListener != null) {
                    putObjectListener.onSuccess(request, result);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Passes both SDK exceptions through; ex is the client exception when present,
                // otherwise the service exception.
                failed(request, clientException, serviceException, clientException != null ? clientException : serviceException);
            }
        });
    }

    @Override
    public void syncUpload() {
        // Starts as null so a failure inside newRequest is reported with no request.
        PutObjectRequest put = null;
        try {
            put = newRequest();
            // Blocks until the upload finishes or throws.
            PutObjectResult result = oss.putObject(put);
            if (putObjectListener != null) {
                putObjectListener.onSuccess(put, result);
            }
        } catch (IOException e) {
            // Each exception type fills its matching slot in failed and is repeated as ex.
            failed(put, new ClientException(e), null, e);
        } catch (ClientException e) {
            failed(put, e, null, e);
        } catch (ServiceException e) {
            failed(put, null, e, e);
        }
    }

    private void failed(PutObjectRequest request, ClientException ce, ServiceException se, Exception ex) {
        // With no listener a failure is silently dropped.
        if (putObjectListener != null) {
            putObjectListener.onFailure(request, ce, se, ex);
        }
    }
}
