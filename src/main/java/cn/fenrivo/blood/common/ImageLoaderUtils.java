package cn.fenrivo.blood.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.fenrivo.blood.app.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image loading through Universal Image Loader (set up on first use), plus a blur.
 */
public class ImageLoaderUtils {
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public ImageLoaderUtils(Context context) {
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public void LoadImage(String url, ImageLoadingListener listener) {
        imageLoader.loadImage(AppConfig.getAppRequestUrl(url), listener);
    }

    public void LoadImage(String url, ImageView imageView, ImageLoadingListener listener) {
        imageLoader.displayImage(AppConfig.getAppRequestUrl(url), imageView, listener);
    }

    /**
     * Loads on the calling thread; null when the image cannot be had.
     */
    public Bitmap LoadImageSync(String url) {
        return imageLoader.loadImageSync(AppConfig.getAppRequestUrl(url));
    }

    /**
     * Box blur of the given radius in pixels, run horizontally then vertically; canReuseInBitmap
     * writes the result into the given bitmap when it is mutable.
     */
    public Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pixels, tmp, w, h, radius, 1, w);
        blurPass(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours along one direction: lines of length len, count
     * lines, step between pixels of a line, stride between lines.
     */
    private static void blurPass(int[] in, int[] out, int len, int count, int radius, int step, int stride) {
        for (int line = 0; line < count; line++) {
            int base = line * stride;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
