package com.yancy.imageselector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for ImageSelector's FileUtils (not served): the file a camera photo is saved to.
 */
public class FileUtils {

    /** A new JPEG file in filePath under external storage, or the app's picture folder. */
    public static File createTmpFile(Context context, String filePath) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && filePath != null) {
            dir = new File(Environment.getExternalStorageDirectory(), filePath);
        }
        if (dir == null || !(dir.exists() || dir.mkdirs())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) dir = context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, name);
    }
}
