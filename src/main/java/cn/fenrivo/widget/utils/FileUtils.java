/*
 * Copies files, reads a whole file into memory, Base64-encodes file content and formats byte
 * counts. IO errors are logged and the methods return false, null or "" instead of throwing.
 */
package cn.fenrivo.widget.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 文件读写工具。
 */
public class FileUtils {

    public static boolean copyFile(String from, String to) {
        // Try-with-resources closes both streams even on failure. The target is created or
        // overwritten, so a failure partway through leaves a partial file.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            LogUtils.e(FileUtils.class.getName(), e);
            return false;
        }
    }

    /** 读出整个文件，失败返回 null */
    public static byte[] getBuffer(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            LogUtils.e(FileUtils.class.getName(), e);
            return null;
        }
    }

    /** 文件内容的 Base64 文本，失败返回空串 */
    public static String encodeBase64File(String path) {
        byte[] data = getBuffer(path);
        // NO_WRAP produces a single line with no line breaks. A read failure gives "".
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** 字节数转为 B / KB / MB / GB 文本 */
    public static String generateFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, 1536 gives "1.50KB". Sizes of 1024 GB and more are still shown in GB.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
