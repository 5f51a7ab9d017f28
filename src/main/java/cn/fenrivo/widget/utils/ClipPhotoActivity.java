/*
 * Runs without a layout. onCreate launches either the system camera, writing to a cache file, or
 * the gallery picker. onActivityResult decodes the returned picture at reduced size, crops it
 * through CameraUtils.clip and passes it to CameraUtils.deliver. The capture file path survives
 * recreation through the saved state, so a camera result can still be read after a restart. The
 * activity finishes after the first result it receives, whether or not a picture was delivered.
 */
package cn.fenrivo.widget.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * CameraUtils 的取图页（无界面）：打开相机或相册，取回图片后裁剪并回调，然后关闭。
 * 没有可处理的相机或相册应用时直接关闭。
 */
public class ClipPhotoActivity extends Activity {

    /**
     * Request code checked in onActivityResult.
     */
    private static final int REQUEST = 0x3c1;
    /**
     * Set only in camera mode. When it is non-null, onActivityResult reads this file instead of
     * the returned Uri.
     */
    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the earlier request is still pending, so only the file path is restored
        // and nothing is launched again.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("clip_photo_file");
            if (path != null) mPhotoFile = new File(path);
            return;
        }
        Intent intent;
        // A missing or unknown mode falls back to gallery picking.
        if (getIntent().getIntExtra(CameraUtils.EXTRA_MODE, CameraUtils.MODE_PICK) == CameraUtils.MODE_CAMERA) {
            // Uses a fixed file name in the external cache, or in the internal cache when there is
            // no external one, so each capture overwrites the last.
            mPhotoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "clip_photo.jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera app writes the full photo to this Uri, and the result
            // intent does not carry it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputUri(this, mPhotoFile));
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        // Checked first because startActivityForResult throws ActivityNotFoundException when no
        // app handles the intent.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showToast(this, "没有可用的相机或相册", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) outState.putString("clip_photo_file", mPhotoFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code skips decoding and just finishes.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            if (mPhotoFile != null) {
                // Camera mode decodes the capture file with a 1000x1000 limit.
                bitmap = BitmapUtils.getScaledBitmap(mPhotoFile.getAbsolutePath(), 1000, 1000);
            } else if (data != null && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    // The first pass reads only the bounds and consumes the stream, so a second
                    // stream is opened for the real decode.
                    BitmapFactory.decodeStream(in, null, opts);
                    opts.inJustDecodeBounds = false;
                    opts.inSampleSize = 1;
                    // Doubles the sample while halving once more would still leave a side of at
                    // least 1000 px. For example, 4000x3000 goes 1, 2, 4 and stops at 4, giving
                    // 1000x750.
                    while (opts.outWidth / (opts.inSampleSize * 2) >= 1000
                            || opts.outHeight / (opts.inSampleSize * 2) >= 1000) {
                        opts.inSampleSize *= 2;
                    }
                    try (InputStream again = getContentResolver().openInputStream(data.getData())) {
                        bitmap = BitmapFactory.decodeStream(again, null, opts);
                    }
                } catch (IOException | SecurityException e) {
                    LogUtils.e(ClipPhotoActivity.class.getName(), e);
                }
            }
            // Both clip and deliver accept null, so a failed decode delivers nothing.
            CameraUtils.deliver(CameraUtils.clip(bitmap));
        }
        // Finishes for every request and result code.
        finish();
    }
}
