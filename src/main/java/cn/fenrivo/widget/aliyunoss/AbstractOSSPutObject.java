/*
 * Base for uploading one local file to an OSS bucket, with the client, bucket, object key and path
 * fixed at construction and a listener that can be replaced at any time. Subclasses report
 * progress, success and failure through IOSSPutObjectListener. syncUpload only calls upLoad, so it
 * is not synchronous unless a subclass overrides it.
 */
package cn.fenrivo.widget.aliyunoss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 上传一个本地文件到 OSS 的基类：保存客户端、空间、对象名和文件路径，进度与结果交给监听器。
 * 子类实现 upLoad（异步）；syncUpload 默认就是 upLoad，需要同步上传的子类覆盖它。
 */
public abstract class AbstractOSSPutObject {

    public interface IOSSPutObjectListener {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

        /**
         * Either exception slot may be null; ex carries whichever one is set.
         */
        void onFailure(PutObjectRequest request, ClientException clientException,
                       ServiceException serviceException, Exception ex);
    }

    protected final OSS oss;
    protected final String bucket;
    protected final String objectKey;
    protected final String uploadFilePath;
    /**
     * May be null; each subclass checks it before every call, so events with no listener are
     * dropped.
     */
    protected IOSSPutObjectListener putObjectListener;

    public AbstractOSSPutObject(OSS oss, String bucket, String objectKey, String uploadFilePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public void setPutObjectListener(IOSSPutObjectListener listener) {
        this.putObjectListener = listener;
    }

    public IOSSPutObjectListener getPutObjectListener() {
        return putObjectListener;
    }

    public abstract void upLoad();

    public void syncUpload() {
        upLoad();
    }
}
