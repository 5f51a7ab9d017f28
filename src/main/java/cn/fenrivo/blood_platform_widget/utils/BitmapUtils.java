/*
 * Turns a Bitmap into encoded bytes in memory for callers that need raw image data.
 */
package cn.fenrivo.blood_platform_widget.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * 将位图压缩为字节数组，位图为空时返回 null
     *
     * @param photoQuality 0 -- 100
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat  format, int photoQuality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality value goes straight to Bitmap.compress, which ignores it for the lossless
        // PNG format.
        bitmap.compress(format, photoQuality, baos);
        return baos.toByteArray();
    }
}
