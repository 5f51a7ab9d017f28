/*
 * Turns a photo's EXIF orientation tag into degrees, and rotates a bitmap by a given angle, so the
 * first result can be passed to the second.
 */
package cn.fenrivo.widget.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 按照片的 EXIF 方向把位图转正。
 */
public class BitmapRotatingUtils {

    /** 照片的旋转角度（0/90/180/270），读不到时为 0 */
    public static int readPictureDegree(String path) {
        try {
            // A missing tag counts as normal orientation. Mirrored and other orientations also
            // fall through to 0 in the default case.
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** 旋转 angle 度后的新位图；angle 为 0 或位图为空时原样返回 */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // Any multiple of 360, such as -360 or 720, returns the same bitmap object rather than a
        // new one.
        if (bitmap == null || angle % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Creates a new filtered bitmap and leaves the source unchanged. For 90 or 270 degrees,
        // width and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
