/*
 * Converts between a Bitmap and a single-line Base64 string, encoding as PNG on the way out and
 * decoding any format BitmapFactory reads on the way in.
 */
package cn.fenrivo.blood.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PhotoBase64Utils {
    /** * bitmap转String * * @param bitmap * @return */
    public static String bitmapToBase64(Bitmap bitmap) {      String result = ""; ByteArrayOutputStream baos = null;
        // A null bitmap skips encoding, and the method returns the empty string.
        try {           if (bitmap != null) {      baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                baos.close();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // full buffer.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT breaks lines every 76 characters; removing the newlines leaves
                // one unbroken string.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT).replaceAll("\n", "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {           try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Base64串转bitmap
     *
     * @param photo
     * @return
     */
    public static Bitmap base64ToBitmap(String photo) {
        // DEFAULT decoding accepts the unbroken string. Malformed Base64 throws
        // IllegalArgumentException, and bytes that are not an image make decodeByteArray return
        // null.
        byte[] decode = Base64.decode(photo, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
