/*
 * Listens for package added, removed and replaced broadcasts, only logging the first two. On
 * replacement, it resets a stored base-version value to 0 and deletes leftover download files in
 * the folder above AppConfig.savePath.
 */
package cn.fenrivo.blood.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.widget.utils.LogUtils;

import java.io.File;

public class InitApkBroadCastReceiver extends BroadcastReceiver {
    public InitApkBroadCastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            	LogUtils.i("监听到系统广播添加");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
        	LogUtils.i("监听到系统广播移除");
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
        	LogUtils.i("监听到系统广播替换");
            SPUtils spUtils = new SPUtils(context, SPUtils.CACHE_ACCESSTOKEN_INFO);

            // The value is written into the access-token preferences file given to SPUtils.
            spUtils.put(context, "version_code_tinker_patch_base_app_version_int", 0);

            // Everything after the last "/" is cut off, so "/a/b/app.apk" becomes "/a/b".
            String savePath = AppConfig.savePath.substring(0, AppConfig.savePath.lastIndexOf("/"));
            File file = new File(savePath);

            if (!file.isDirectory()) {//不是目录
                return;
            }

            File[] subFile = file.listFiles();

            if (ObjectUtils.isEmpty(subFile)) {
                return;
            }
            for (File oldFile : subFile) {

                if (oldFile.exists() && oldFile.isFile()) {
                    // The name is trimmed and lower-cased, so "Update.APK " matches too. Only
                    // plain files with one of the four suffixes are deleted; subfolders and other
                    // files stay.
                    String fileName = oldFile.getName().trim().toLowerCase();
                    if (fileName.endsWith(".apk") || fileName.endsWith(".temple") || fileName.endsWith(".position") ||fileName.endsWith(".positionfinish")) {
                        oldFile.delete();
                    }

                }

            }

        }
    }
}
