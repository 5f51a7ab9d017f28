/*
 * Builds and holds one Aliyun OSS client, either from a caller-supplied endpoint, credential
 * provider and configuration, or from values read out of the app manifest's meta-data. Callers
 * read the result through getOSSClient; the other fields only feed the manifest-based constructor.
 */
package cn.fenrivo.widget.aliyunoss;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class OSSClientBuilder {

    private Context mContext;
    private String endpoint="";
    private String accessKeyId="";
    private String accessKeySecret="";

    /**
     * Stays null when the package lookup in the manifest constructor fails, because that path
     * returns before the client is created.
     */
    private OSSClient oss;


    public OSSClient getOSSClient(){
        return oss;
    }

    /**
     * Passes everything straight to OSSClient; mContext and the endpoint and key fields stay at
     * their defaults here.
     */
    public OSSClientBuilder(Context _context,String endpoint,OSSCredentialProvider _provider,ClientConfiguration _conf){
        oss = new OSSClient(_context, endpoint, _provider, _conf);
    }

    public OSSClientBuilder(Context _context){
        this.mContext = _context;
        try {
            // GET_META_DATA is needed so that appInfo.metaData carries the manifest entries read
            // next.
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA);

            endpoint = appInfo.metaData.getString("ALIYUNOSS_ENDPOINT");
            accessKeyId = appInfo.metaData.getString("ALIYUNOSS_APPID");
            accessKeySecret = appInfo.metaData.getString("ALIYUNOSS_KEYSECRET");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // The key pair read above is used as given for signing requests.
        OSSCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        // 30 s connect and socket timeouts, at most 5 requests at once, and up to 2 retries after
        // a failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        oss = new OSSClient(mContext, endpoint, credentialProvider, conf);

    }
}
