/*
 * Downloads a URL into a folder with resume support and reports every outcome through a
 * DownLoadListener, which must be set before downLoad is called. downLoad checks the folder and
 * whether a non-empty final file already exists. downLoadFile then reads the resume offset from a
 * name.position file and sends an asynchronous OkHttp request with a Range header. On OkHttp's
 * callback thread, saveFile writes the body into a preallocated name.temple file from that offset,
 * rewrites the position file after each chunk, and renames the temp file to the final name when
 * the stream ends. The startPoints field carries the offset between these steps and is reset to
 * zero after a finished download.
 */
package cn.fenrivo.blood.common;

import android.util.Log;

import cn.fenrivo.widget.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownLoadUtils {
    /**
     * The temp and position names are appended to this path directly, so for SDPath "/sdcard/app/"
     * and the file a.apk they become "/sdcard/app/a.apk.position" and "/sdcard/app/a.apk.temple".
     */
    private String SDPath;
    private DownLoadListener downLoadListener;
    public static String APKEXIST = "apkExist";
    private boolean isLoading;//是否正在下载中
    private String RENAMEERROR = "已下载完成，但重命名失败！";
    private String NETWORKERROR = "网络请求失败！";

    private long startPoints = 0;//断点下载 开始下载位置


    public OkHttpDownLoadUtils(String path) {
        SDPath = path;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }


    //下载路径与所存文件名路径来源都默认为同一路径的放置方法
    public synchronized void downLoad(String downLoadUrl) {

        // The saved name is whatever follows the last '/' in the URL.
        String filename = getFileName(downLoadUrl);

        //保存文件夹路径
        String dir = SDPath.substring(0,SDPath.lastIndexOf("/"));
        // dir is SDPath cut at its last '/', so "/sdcard/app/" gives "/sdcard/app". SDPath must
        // contain a '/', or substring throws.
        LogUtils.i("文件夹路径：" + dir);
        //下载位置
        File folder = new File(dir);

        if (!folder.exists()) {
            // mkdir creates only the last folder level; if it fails, the method logs and returns
            // without calling the listener.
            boolean mkdir = folder.mkdir();
            if (!mkdir) {
                LogUtils.i("文件夹不存在，创建" + mkdir);
                return;
            }
        }
         //判断文件是否已存在
        File apkFile = new File(SDPath, filename);
        // A non-empty final file is reported as onFailure(APKEXIST), so callers can tell it apart
        // from real errors by that value.
        if (apkFile.exists() && apkFile.length() > 0) {
            LogUtils.i("文件已存在。。");
            downLoadListener.onFailure(APKEXIST);
            return;
        } else {
            LogUtils.i("准备下载。。" + downLoadUrl);
            downLoadFile(filename, downLoadUrl);
        }
    }

    //下载路径来源和所存文件名路径来源分开的放置方法
    public synchronized void downLoad(String downLoadUrl, String fileName) {
        //保存文件夹路径
        String dir = SDPath.substring(0, SDPath.lastIndexOf("/"));
        // These are the same steps as downLoad(url), except that the saved name is given instead
        // of taken from the URL.
        LogUtils.i("文件夹路径：" + dir);
        //下载位置
        File folder = new File(dir);

        if (!folder.exists()) {
            boolean mkdir = folder.mkdir();
            if (!mkdir) {
                LogUtils.i("文件夹不存在，创建" + mkdir);
                return;
            }
        }
        //判断文件是否已存在
        File apkFile = new File(SDPath, fileName);
        if (apkFile.exists() && apkFile.length() > 0) {
            LogUtils.i("文件已存在。。");
            downLoadListener.onFailure(APKEXIST);
            return;
        } else {
            LogUtils.i("准备下载。。" + downLoadUrl);
            downLoadFile(fileName, downLoadUrl);
        }
    }

    private void downLoadFile(final String fileName, String url) {
        // 开始下载
        // 加载断点文件，获取开始的位置
        try {
            // A position file left by an interrupted run holds the byte offset already written.
            // Any read or parse failure is caught and leaves startPoints unchanged.
            File file = new File(SDPath + fileName + ".position");
            if (file.exists() && file.length() > 0) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line = br.readLine();
                startPoints = Integer.parseInt(line);
                br.close();
            }

        } catch (Exception e) {
            LogUtils.i("本来临时文件解析失败。。");
        }

        LogUtils.i("跳到加载位置1：" + startPoints);

        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The header "bytes=N-" asks for everything from byte N onward; with N = 0 it requests the
        // whole file.
        Request request = new Request.Builder()
                .url(url)
                .header("range", "bytes=" + startPoints + "-")//断点，开始下载
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and the callbacks run on an OkHttp worker thread, so the
        // synchronized downLoad guards only the setup.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("请求失败");
                isLoading = false;
                downLoadListener.onFailure(NETWORKERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the body and reports NETWORKERROR without setting
                // isLoading.
                if (!response.isSuccessful()) {
                    response.body().close();
                    downLoadListener.onFailure(NETWORKERROR);
                    return;
                }
                isLoading = true;
                LogUtils.i("请求成功,开始下载。。");
                saveFile(response, fileName);
            }
        });
    }

    private void saveFile(Response response, String fileName) {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        RandomAccessFile raf = null;


        long total=0;
        try {

            raf = new RandomAccessFile(SDPath + fileName + ".temple", "rw");
            File tempFile = new File(SDPath, fileName + ".temple");
            // A resume needs both a non-empty temp file and a positive offset. In that case total
            // is the temp file's length, which the first run preallocated to the full size.
            // Otherwise the temp file is sized to the response length. For example, a 1000-byte
            // file cut off after 400 bytes resumes with total 1000, seeks to 400, and receives the
            // remaining 600 bytes.
            if (tempFile.exists() && tempFile.length() > 0) {
                //本地已存在零时文件，判断断点
                if (startPoints > 0) {
                    //断点下载
                    raf.setLength(raf.length());
                    total = raf.length();
                } else {
                    //重新下载
                    total = response.body().contentLength(); // 获取资源大小
                    // 在本地保存一个和response大小一样的文件raf
                    raf.setLength(total);
                }
            } else {
                total = response.body().contentLength(); // 获取资源大小
                // 在本地保存一个和response大小一样的文件raf
                raf.setLength(total);
            }

            // Seeking to the offset makes the new bytes land after the ones already saved.
            raf.seek(startPoints);
            // 从断点开始下载
            LogUtils.i("跳到加载位置2：" + startPoints);
            LogUtils.i("总大小：" + total);
        } catch (Exception e) {
            // Any setup failure closes the temp file and the body and reports the exception text.
            Log.i("哈哈", "加载本地临时文件失败");
            try {
                if (raf != null)
                    raf.close();
            } catch (IOException ex) {
            }
            response.body().close();
            downLoadListener.onFailure(e.toString());
            return;
        }

        try {
            // progress starts at 0 on every call, so on a resume the first chunk reports the
            // percentage already reached.
            int progress = 0;
            is = response.body().byteStream();

            while ((len = is.read(buf)) != -1) {
                raf.write(buf, 0, len);
                startPoints += len;

                // The offset is rewritten after each chunk of up to 2048 bytes, and "rwd" writes
                // the content to storage synchronously. Overwriting from the start without
                // truncating is enough because the offset only grows, so its digit string never
                // gets shorter.
                RandomAccessFile positionFile = new RandomAccessFile(SDPath + fileName + ".position", "rwd");

                // 将当前下载的位置写入到文件中
                positionFile.write((startPoints + "").getBytes());
                positionFile.close();

                // This is the percentage of total written; for example, 512 of 2048 bytes gives
                // 25. onProgress fires only when the value rises by at least one whole percent.
                int p = (int) (startPoints * 1.0f / total * 100.0f);
                if (p - progress>=1) {
                    progress =(int)(startPoints * 1.0f / total * 100.0f);
                    //下载中...
                    downLoadListener.onProgress(progress);
                }

            }
            // Once the stream has ended, the position file is deleted and startPoints is reset, so
            // the next download starts from byte 0.
            File file = new File(SDPath + fileName + ".position");

            // 下载完，删除该临时文件
            file.delete();
            startPoints = 0;

            File tempFile = new File(SDPath + fileName + ".temple");
            // 将文件名修改
            boolean renamed = tempFile.renameTo(new File(SDPath + fileName));
            if (renamed) {
                //下载完成
                downLoadListener.onComplete();
            } else {
                //修改名字失败
                downLoadListener.onFailure(RENAMEERROR);
            }
        } catch (Exception e) {
            // Read or write errors report the exception text and keep the position file, which a
            // later downLoadFile reads.
            downLoadListener.onFailure(e.toString());
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
            try {
                if (raf != null)
                    raf.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns the text after the last '/', so "a/b/c.apk" gives "c.apk"; with no '/', lastIndexOf
     * gives -1 and the whole string is returned.
     */
    private String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        return pathandname.substring(start + 1);
    }

    //销毁
    public void downLoadFileDestroy() {
        // Acts only after a successful response has set isLoading. It then deletes the file at
        // SDPath itself, not the temp or position files.
        if (isLoading) {
            File file = new File(SDPath);
            if (file.exists() && file.length() > 0) {
                file.delete();
            }
        }
    }

    /**
     * onFailure receives APKEXIST, NETWORKERROR, RENAMEERROR or an exception's text, and
     * onProgress receives whole percentages. Calls made from the network callback arrive on
     * OkHttp's thread, not the main thread.
     */
    public interface DownLoadListener {
        public void onFailure(String errorInfo);

        public void onProgress(int progress);

        public void onComplete();
    }
}
