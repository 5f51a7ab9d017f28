/*
 * Downloads an APK from the URL passed in the starting intent, shows download progress in a
 * notification, and then opens the system package installer. onStartCommand builds the
 * notification, derives the save path from the last URL segment, attaches a listener to a new
 * downloader and runs the download on its own thread. The listener callbacks update the
 * notification, set the shared AppStates update state, start the install and call stopSelf.
 * onDestroy then cancels the notification.
 */
package cn.fenrivo.blood.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.common.OkHttpDownLoadUtils;
import cn.fenrivo.blood.enumtype.AppUpdateStateType;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.io.File;

public class UpdateService extends Service {
    /**
     * Intent extra key under which the caller passes the APK download URL read in onStartCommand.
     */
    public static final String DOWNLOAD_URL = "download_url";

    private String url;
    /**
     * Read by the listener callbacks when they run, so they see whatever path the most recent
     * start assigned.
     */
    private String saveFileName;
    private NotificationCompat.Builder builder;
    /**
     * Both are created in createNotification, so they stay null until the first start with a
     * non-null intent; the null checks elsewhere depend on this.
     */
    private NotificationManager notificationManager;

    /**
     * The same id is used for notify and cancel, so each progress update replaces one
     * notification.
     */
    private int notifyId = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that clients cannot bind to.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.i("下载服务创建。。");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtils.i("下载服务Start。。");
        // The default super return value lets the system restart the service with a null intent;
        // in that case any leftover progress notification is cleared and no download starts.
        if (intent == null) {
            if (notificationManager != null) {
                notificationManager.cancel(notifyId);
            }
            return super.onStartCommand(intent, flags, startId);
        }
        // The notification must exist before the download starts, because onProgress uses builder
        // and notificationManager directly.
        createNotification();

        url = intent.getStringExtra(DOWNLOAD_URL);
        //文件保存名字
        saveFileName = AppConfig.savePath + getFileName(url);
        OkHttpDownLoadUtils downloader = new OkHttpDownLoadUtils(AppConfig.savePath);
        downloader.setDownLoadListener(new OkHttpDownLoadUtils.DownLoadListener() {

            @Override
            public void onProgress(int progress) {
                // Max is 100, so progress is treated as a percentage: progress 42 shows a
                // determinate bar at 42 and the text "已下载 42%".
                builder.setProgress(100, progress, false);
                builder.setContentText("已下载 " + progress + "%");
                notificationManager.notify(notifyId, builder.build());
            }

            @Override
            public void onComplete() {
                LogUtils.i("下载完成回调.........");
                installApk(UpdateService.this, saveFileName);
                AppStates.getInstance().obsUpdateStateType.set(AppUpdateStateType.DOWNLOADED_NOT_INSTALL);
                // stopSelf leads to onDestroy, which cancels the progress notification.
                stopSelf();

            }

            @Override
            public void onFailure(String error) {
                // Every failure sets the same state as success, whatever the error text is.
                AppStates.getInstance().obsUpdateStateType.set(AppUpdateStateType.DOWNLOADED_NOT_INSTALL);
                // APKEXIST means the APK is already on disk, so the toast and the install are
                // posted through AppContext.handler instead of being treated as an error.
                if (error.equals(OkHttpDownLoadUtils.APKEXIST)) {
                    AppContext.handler.post(() -> {
                        ToastUtils.showToast(getApplicationContext(), "检测到最新版本已存在~", 2);
                        installApk(UpdateService.this, saveFileName);
                    });
                }
                LogUtils.i(error);
                stopSelf();
            }
        });
        // The download blocks, so it runs on a new thread and onStartCommand returns at once; each
        // start creates its own thread and downloader.
        new Thread(() -> downloader.downLoad(url)).start();

        return super.onStartCommand(intent, flags, startId);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.i("下载服务关闭");
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
        }
    }

    private void createNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is fixed; onProgress overwrites the content text with the percentage.
        builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("今日献血更新")
                .setContentText("下载进度");

        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);//点击之后消失
    }



    // 获取文件名
    private String getFileName(String url) {
        // lastIndexOf gives -1 when there is no slash, so index+1 is 0 and the whole string is
        // returned; for "a/b/c.apk" the result is "c.apk".
        int index = url.lastIndexOf("/");
        return url.substring(index+1);
    }

    /**
     * 安装apk
     */
    protected void installApk(String saveFileName) {

        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 安装apk
     * @param filePath 安装包路径
     */

    public void installApk(Context context, String filePath) {

        // Returns without acting on a null context or empty path; unlike the overload above, it
        // does not check that the file exists.
        if (context == null || TextUtils.isEmpty(filePath)) return;

        File file = new File(filePath);

        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
        // context, not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "cn.fenrivo.blood.fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }

        // Starts the activity through the service itself; the context argument is used only for
        // the FileProvider lookup.
        startActivity(intent);
    }

}
