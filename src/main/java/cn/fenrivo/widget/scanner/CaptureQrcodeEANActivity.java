/*
 * Shows a camera preview and decodes frames one at a time with ZXing, limited either to QR codes
 * or to a set of one-dimensional barcode formats, and returns the first decoded text as the
 * activity result. surfaceCreated opens the camera, starts a background decode thread and asks for
 * a single preview frame. onPreviewFrame hands that frame to the thread, and the UI thread then
 * either finishes with the text or asks for the next frame. The decoding and finished flags are
 * shared by the camera callback, the decode thread and the UI thread. releaseCamera tears down the
 * camera and the thread, and if the camera cannot be opened a cover and a permission hint are
 * shown instead.
 */
package cn.fenrivo.widget.scanner;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import cn.fenrivo.blood.ActivityQrcodeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;

/**
 * 扫码页：相机预览，按当前模式识别二维码（qrcode）或条形码（onecode），
 * 识别到后把文字以 "result_str" 返回。打不开相机时显示遮罩和提示。
 */
public class CaptureQrcodeEANActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Key under which the decoded text is put into the result Intent's extras bundle.
     */
    public static final String RESULT_KEY = "result_str";

    /** 打开前设置的扫码模式："qrcode" 或 "onecode" */
    public static String currentState = "qrcode";

    /** 相机不可用时为 true，显示遮罩 */
    public ObservableBoolean obsIsShowCover = new ObservableBoolean(false);

    private ActivityQrcodeBinding binding;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * One reader is reused for every frame. setMode replaces its hints, and it is reset after each
     * decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * True from the moment a frame is posted to the decode thread until that decode returns. While
     * it is set, further frames are dropped, so at most one decode runs at a time.
     */
    private volatile boolean decoding;
    /**
     * Set once a result has been delivered. It stops requestFrame and onPreviewFrame from starting
     * more work.
     */
    private volatile boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture_qrcode_ean);
        binding.setActivity(this);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.qrcodeId.setOnClickListener(v -> setMode("qrcode"));
        binding.onecodeId.setOnClickListener(v -> setMode("onecode"));
        binding.previewView.getHolder().addCallback(this);
        // Applies the mode left in the static currentState, so a caller can choose the mode before
        // the activity starts.
        setMode(currentState);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("扫一扫");
    }

    private void setMode(String mode) {
        // Only the exact string "onecode" selects barcode mode. Anything else, null included,
        // selects QR mode.
        currentState = "onecode".equals(mode) ? "onecode" : "qrcode";
        boolean qr = "qrcode".equals(currentState);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // QR mode limits the reader to QR_CODE. Barcode mode limits it to EAN-13, EAN-8, Code 128,
        // Code 39 and UPC-A.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, qr ? Arrays.asList(BarcodeFormat.QR_CODE)
                : Arrays.asList(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.UPC_A));
        reader.setHints(hints);
        binding.qrcodeId.setSelected(qr);
        binding.onecodeId.setSelected(!qr);
        binding.tipsTv.setText(qr ? "将二维码放入框内，即可自动扫描" : "将条形码放入框内，即可自动扫描");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id returns null when there is no back-facing camera. The null
            // is turned into an exception so that case takes the same cover-and-hint path as any
            // other failure.
            camera = Camera.open();
            if (camera == null) throw new RuntimeException("no camera");
            camera.setPreviewDisplay(holder);
            // This rotates only the on-screen preview. Frames given to onPreviewFrame stay in the
            // sensor's orientation, which is why decode rotates barcode frames itself.
            camera.setDisplayOrientation(90);
            decodeThread = new HandlerThread("qrcode-decode");
            decodeThread.start();
            // The handler must exist before the first frame arrives, because onPreviewFrame drops
            // frames while decodeHandler is null.
            decodeHandler = new Handler(decodeThread.getLooper());
            camera.startPreview();
            // Starts the pull loop. Each one-shot callback is re-armed only after the previous
            // decode found nothing.
            requestFrame();
        } catch (Exception e) {
            // Undoes partial setup, such as a camera that opened but could not attach to the
            // surface, before showing the cover.
            releaseCamera();
            obsIsShowCover.set(true);
            binding.tipsTv.setText("无法打开相机，请检查相机权限");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void requestFrame() {
        // The one-shot callback delivers only the next preview frame. It is not armed once a
        // result has been delivered or the camera has been released.
        if (camera != null && !finished) camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Skips the frame while a decode is still running, after a result has been delivered, or
        // once the thread has been released.
        if (decoding || finished || decodeHandler == null) return;
        // The preview size is read here and captured for the decode task, which needs the width
        // and height to read the buffer.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decoding = true;
        decodeHandler.post(() -> {
            String text = decode(data, size.width, size.height);
            // Cleared before posting back to the UI thread, so the frame requested there is not
            // dropped by the decoding check.
            decoding = false;
            runOnUiThread(() -> {
                // On success the activity finishes. Otherwise the next single frame is requested,
                // so frames are pulled one after another.
                if (text != null) onDecoded(text);
                else requestFrame();
            });
        });
    }

    /**
     * Returns the decoded text, or null when this frame yields nothing.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // In barcode mode the luminance plane is rotated 90 degrees clockwise and width and
            // height are swapped. Pixel (x, y) moves to row x, column height-1-y. For example, in
            // a 4x2 frame, pixel (1,0) lands at index 1*2+2-1-0 = 3, which is row 1, column 1 of
            // the new 2-wide image. Only width*height bytes are copied.
            if ("onecode".equals(currentState)) {
                byte[] rotated = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[x * height + height - 1 - y] = data[y * width + x];
                    }
                }
                data = rotated;
                int tmp = width;
                width = height;
                height = tmp;
            }
            // The source covers the whole frame with no crop, and only the first width*height
            // bytes are read as luminance.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // Uses the hints that setMode last set on the shared reader.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Reset after every attempt, whether it succeeded or failed, so state kept by
            // decodeWithState does not carry into the next frame.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        // Prevents a second delivery if two results ever race.
        if (finished) return;
        finished = true;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, text);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame is delivered to a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (decodeThread != null) {
            // quitSafely lets an already queued decode finish. The retry it posts then finds
            // camera null in requestFrame and arms nothing.
            decodeThread.quitSafely();
            decodeThread = null;
            // With the handler cleared, onPreviewFrame drops frames. surfaceCreated makes a new
            // thread and handler if the surface comes back.
            decodeHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        // releaseCamera does nothing on a second call because both fields are null by then, so
        // calling it here and in surfaceDestroyed is harmless.
        releaseCamera();
        super.onDestroy();
    }
}
