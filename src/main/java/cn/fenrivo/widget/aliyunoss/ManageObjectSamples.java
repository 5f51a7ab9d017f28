/*
 * Deletes one object from a bucket asynchronously, with the client, bucket and key fixed at
 * construction. The outcome only goes to the log: success at debug level with the bucket/key path,
 * failure as a warning with the client exception, or the service exception when there is no client
 * exception. Nothing is returned or reported to the caller.
 */
package cn.fenrivo.widget.aliyunoss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;

/**
 * 管理空间里的一个对象：目前只有删除。
 */
public class ManageObjectSamples {

    private static final String TAG = "ManageObjectSamples";
    private final OSS oss;
    private final String bucket;
    private final String objectKey;

    public ManageObjectSamples(OSS oss, String bucket, String objectKey) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void asyncDeleteObject() {
        // Returns at once; one of the two callbacks runs later when the request ends.
        oss.asyncDeleteObject(new DeleteObjectRequest(bucket, objectKey),
                new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                    @Override
                    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                        Log.d(TAG, "deleted " + bucket + "/" + objectKey);
                    }

                    @Override
                    public void onFailure(DeleteObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // In the OSS SDK a ClientException covers local and network errors and a
                        // ServiceException an error reply from the server, so the log attaches
                        // whichever one occurred.
                        Log.w(TAG, "delete failed: " + bucket + "/" + objectKey, clientException != null ? clientException : serviceException);
                    }
                });
    }
}
