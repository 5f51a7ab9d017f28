/*
 * Starts ClipPhotoActivity in camera or gallery mode and passes the cropped square bitmap it
 * produces to one static callback. ClipPhotoActivity calls clip and then deliver when a picture
 * comes back. Because the callback is static, setting it through any instance replaces what any
 * other instance set.
 */
package cn.fenrivo.widget.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 头像取图：拍照或从相册选一张，裁成正方形后交给 IClipPhotoFinished。
 * 取图在 ClipPhotoActivity 中完成；回调是全局的一个，后设置的替换先设置的。
 */
public class CameraUtils {

    public interface IClipPhotoFinished {
        void getClipPhoto(Bitmap bm);
    }

    static final String EXTRA_MODE = "clip_photo_mode";
    static final int MODE_CAMERA = 1;
    static final int MODE_PICK = 2;
    /** 裁剪后的边长（px） */
    static final int CLIP_SIZE = 300;

    /**
     * Kept after the CameraUtils instance that set it is gone, until it is replaced.
     */
    private static IClipPhotoFinished sClipPhotoFinished;

    private final Context mContext;

    public CameraUtils(Context context) {
        mContext = context;
    }

    public void TakePhoto() {
        start(MODE_CAMERA);
    }

    public void PickPhoto() {
        start(MODE_PICK);
    }

    public void setClipPhotoFinished(IClipPhotoFinished clipPhotoFinished) {
        sClipPhotoFinished = clipPhotoFinished;
    }

    private void start(int mode) {
        Intent intent = new Intent(mContext, ClipPhotoActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /** 相机写入 file 的地址：7.0 起不能把 file:// 地址交给别的应用，经 FileProvider 给出 */
    public static Uri getOutputUri(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file's directory. Otherwise getUriForFile throws.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "cn.fenrivo.blood.fileprovider", file) : Uri.fromFile(file);
    }

    static void deliver(Bitmap bitmap) {
        // Nothing is delivered when no callback is set or when the photo could not be loaded.
        if (sClipPhotoFinished != null && bitmap != null) sClipPhotoFinished.getClipPhoto(bitmap);
    }

    /** 居中裁成正方形并缩放到 CLIP_SIZE */
    static Bitmap clip(Bitmap src) {
        if (src == null) return null;
        int side = Math.min(src.getWidth(), src.getHeight());
        // Takes the centred square of the shorter side. For example, 1000x750 gives side 750 cut
        // from x=125, y=0, which is then scaled to 300x300.
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, CLIP_SIZE, CLIP_SIZE, true);
    }
}
