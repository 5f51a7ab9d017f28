/*
 * Converts between bitmaps and encoded bytes, decodes image files downsampled to fit a limit, and
 * draws a bitmap into a rounded rectangle. getScaledBitmap first reads only the image bounds to
 * pick a power-of-two sample size and then decodes. revitionImageSize applies it with the 1000 px
 * limit and throws instead of returning null.
 */
package cn.fenrivo.widget.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 位图工具：字节互转、按尺寸缩小解码、圆角裁剪。
 */
public class BitmapUtils {

    /** 上传前图片的最大边长 */
    private static final int MAX_SIDE = 1000;

    public static Bitmap Bytes2Bimap(byte[] b) {
        // Null or empty input returns null without calling the decoder.
        return b == null || b.length == 0 ? null : BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /** @param photoQuality 0 -- 100 */
    public static byte[] Bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format, int photoQuality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, photoQuality, baos);
        return baos.toByteArray();
    }

    /** 解码图片文件，宽高按 2 的幂缩小到不超过 maxWidth x maxHeight；不能解码时返回 null */
    public static Bitmap getScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // A file that is missing or is not an image leaves non-positive bounds, so null is
        // returned without a second decode.
        if (opts.outWidth <= 0 || opts.outHeight <= 0) return null;
        int sample = 1;
        while (opts.outWidth / sample > maxWidth || opts.outHeight / sample > maxHeight) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        // BitmapFactory uses powers of two for inSampleSize, which is why only doublings are
        // tried.
        return BitmapFactory.decodeFile(path, opts);
    }

    /** 按上传用的最大边长解码图片文件；读不出图片时抛出 IOException */
    public static Bitmap revitionImageSize(String path) throws IOException {
        Bitmap bitmap = getScaledBitmap(path, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        return bitmap;
    }

    /** 把图片缩放到 x * y 并裁成圆角（roundPx 为圆角半径，大于边长一半时为圆形） */
    public static Bitmap createFramedPhoto(int x, int y, Bitmap image, float roundPx) {
        if (image == null) return null;
        // The output always has the requested size. The image is stretched to x by y whatever its
        // aspect ratio.
        Bitmap output = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF dst = new RectF(0, 0, x, y);
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the image only where
        // the mask is opaque, which cuts off the corners.
        canvas.drawRoundRect(dst, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), image.getHeight()), dst, paint);
        return output;
    }
}
