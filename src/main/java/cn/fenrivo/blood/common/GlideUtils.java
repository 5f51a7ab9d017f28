/*
 * Clears Glide's memory and disk image caches, each on the thread Glide needs for it, and reports
 * the size of the disk cache as text. clear runs both, the memory cache first.
 */
package cn.fenrivo.blood.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存：计算大小与清除
 */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 清除磁盘缓存（在工作线程执行）
     */
    public void clearImageDiskCache(final Context context) {
        // The application context is taken so that the background thread does not keep a page
        // alive.
        final Context app = context.getApplicationContext();
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }

    /**
     * 清除内存缓存（主线程）
     */
    public void clearImageMemoryCache(final Context context) {
        // Glide's clearMemory must run on the main thread, so a call from any other thread is
        // posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
        }
    }

    /**
     * 清除全部图片缓存，例如头像换成同一地址的新图片时
     */
    public static void clear(Context context) {
        INSTANCE.clearImageMemoryCache(context);
        INSTANCE.clearImageDiskCache(context);
    }

    /**
     * 磁盘缓存大小，例如 "1.25M"
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        long size = dir == null ? 0 : folderSize(dir);
        // Bytes are divided twice by 1024. For example, 1310720 bytes gives "1.25M", and a null
        // cache dir gives "0.00M".
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    private static long folderSize(File file) {
        // A file adds its length and a folder adds the sum of its entries; a null listFiles result
        // counts as zero.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }
}
