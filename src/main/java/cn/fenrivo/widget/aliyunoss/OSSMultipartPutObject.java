/*
 * Uploads a file to OSS in parts, and reports to the same listener type as a single put. upLoad
 * builds a MultipartUploadRequest with a fixed part size and forwards its progress. On completion
 * it copies the ETag, status, request id, headers and callback body of the completion result into
 * a new PutObjectResult. Every listener call gets one PutObjectRequest with the same bucket, key
 * and path, which is never itself sent.
 */
package cn.fenrivo.widget.aliyunoss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 分片上传一个大文件。监听器按简单上传的形式收到结果：请求是同一空间、对象名和文件的 PutObjectRequest，
 * 结果带分片上传完成后的 ETag。
 */
public class OSSMultipartPutObject extends AbstractOSSPutObject {

    /**
     * 256 × 1024 = 262,144 bytes per part; a 1 MB file, for example, goes up as 4 parts.
     */
    private static final long PART_SIZE = 256 * 1024;

    public OSSMultipartPutObject(OSS oss, String bucket, String objectKey, String uploadFilePath) {
        super(oss, bucket, objectKey, uploadFilePath);
    }

    @Override
    public void upLoad() {
        // Built only to hand to the listener, so callers see the same request type as with
        // OSSPutObject.
        final PutObjectRequest asPut = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        MultipartUploadRequest request = new MultipartUploadRequest(bucket, objectKey, uploadFilePath);
        request.setPartSize(PART_SIZE);
        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
            @Override
            public void onProgress(MultipartUploadRequest r, long currentSize, long totalSize) {
                // The listener field is read at each event, so one set after upLoad still receives
                // later events.
                if (putObjectListener != null) {
                    putObjectListener.onProgress(asPut, currentSize, totalSize);
                }
            }
        });
        oss.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest r, CompleteMultipartUploadResult done) {
                // Any result field not copied below stays at its default.
                PutObjectResult result = new PutObjectResult();
                result.setETag(done.getETag());
                result.setStatusCode(done.getStatusCode());
                result.setRequestId(done.getRequestId());
                result.setResponseHeader(done.getResponseHeader());
                result.setServerCallbackReturnBody(done.getServerCallbackReturnBody());
                if (putObjectListener != null) {
                    putObjectListener.onSuccess(asPut, result);
                }
            }

            @Override
            public void onFailure(MultipartUploadRequest r, ClientException clientException, ServiceException serviceException) {
                if (putObjectListener != null) {
                    // ex is the client exception when present, otherwise the service exception.
                    putObjectListener.onFailure(asPut, clientException, serviceException,
                            clientException != null ? clientException : serviceException);
                }
            }
        });
    }
}
