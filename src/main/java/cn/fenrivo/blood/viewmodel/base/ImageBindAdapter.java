/*
 * Turns an image reference into a Glide load on an ImageView. bindImageViewAll sends the address
 * built by AppConfig.getAppImage through one request, choosing its placeholder, error image,
 * optional transformation and animation. bindImageViewByPath chooses between a drawable resource,
 * a local file and a request address. transformationOf maps the enum onto one of two private
 * BitmapTransformations or Glide's CenterCrop, and each of these reports a getId string that Glide
 * keeps with its transformed results.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.fenrivo.blood.app.AppConfig;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;

/**
 * Loads images into ImageViews (Glide), with the server's address and size suffix added and an
 * optional crop.
 */
public class ImageBindAdapter {

    /**
     * transformationOf reaches CROP_CENTER only through its default branch, so it gives
     * CenterCrop.
     */
    public enum TransformationEnum {
        CROP_CIRCLE, CROP_CENTER, CROP_ROUNDED, BLUR
    }

    /**
     * Loads url (a path on the server or a full address) into view. placeholder shows while
     * loading and, with errorResId unset, on failure; suffix is the server's image style.
     */
    public static void bindImageViewAll(ImageView view, String url, Drawable placeholder,
                                        TransformationEnum transformation, String suffix,
                                        Integer errorResId, AlphaAnimation animation) {
        // An empty or null url skips Glide and shows the placeholder at once, so a null
        // placeholder leaves the view blank.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Context context = view.getContext();
        // The loaded address comes from AppConfig.getAppImage, which receives the transformation
        // and suffix as well as url.
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(AppConfig.getAppImage(url, transformation, suffix))
                .placeholder(placeholder);
        // Without errorResId the placeholder doubles as the error image, so a failed load looks
        // the same as one still running.
        if (errorResId != null) {
            request = request.error(errorResId);
        } else {
            request = request.error(placeholder);
        }
        // transformationOf is only reached with a non-null value, since its switch cannot take
        // null.
        if (transformation != null) {
            request = request.transform(transformationOf(context, transformation));
        }
        if (animation != null) {
            request = request.animate(animation);
        }
        request.into(view);
    }

    /**
     * Loads a local file path or address; an empty path shows the resource resId.
     */
    public static void bindImageViewByPath(ImageView view, String path, int resId) {
        // Order matters: an empty path shows resId, a path naming an existing file loads that
        // file, and anything else is sent to AppConfig.getAppRequestUrl as a server path.
        if (TextUtils.isEmpty(path)) {
            view.setImageResource(resId);
        } else if (new File(path).exists()) {
            Glide.with(view.getContext()).load(new File(path)).into(view);
        } else {
            Glide.with(view.getContext()).load(AppConfig.getAppRequestUrl(path)).into(view);
        }
    }

    private static BitmapTransformation transformationOf(Context context, TransformationEnum transformation) {
        switch (transformation) {
            case CROP_CIRCLE:
                return new ShapeTransformation(context, true);
            case CROP_ROUNDED:
                return new ShapeTransformation(context, false);
            case BLUR:
                return new BlurTransformation(context);
            default:
                return new CenterCrop(context);
        }
    }

    /**
     * Center-cropped circle, or rounded corners of 6 dp.
     */
    private static class ShapeTransformation extends BitmapTransformation {
        private final boolean circle;
        private final float radius;

        ShapeTransformation(Context context, boolean circle) {
            super(context);
            this.circle = circle;
            // 6 dp in pixels: at density 3.0 the corner radius is 18 px.
            this.radius = 6 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // A circle uses the shorter side as a square, e.g. 300x200 gives 200x200; rounded
            // keeps the source size. outWidth and outHeight are not used.
            int width = circle ? Math.min(source.getWidth(), source.getHeight()) : source.getWidth();
            int height = circle ? width : source.getHeight();
            // Reuses a pooled bitmap of that size when one is free, else allocates one.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (circle) {
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                // Centers the shader on the crop: for 300x200 the image moves left by 50 px and
                // not vertically, so the circle shows the middle square.
                matrix.setTranslate(-(source.getWidth() - width) / 2f, -(source.getHeight() - height) / 2f);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            Canvas canvas = new Canvas(result);
            if (circle) {
                canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // The boolean is appended to the id, so circle and rounded results carry different
            // ids.
            return "ImageBindAdapter.Shape" + circle;
        }
    }

    /**
     * Blurs by scaling down to an eighth and back up with filtering.
     */
    private static class BlurTransformation extends BitmapTransformation {
        BlurTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // A source of 1000x601 shrinks to 125x75; the max keeps sides under 8 px at 1 rather
            // than 0, which createScaledBitmap would reject.
            int w = Math.max(source.getWidth() / 8, 1);
            int h = Math.max(source.getHeight() / 8, 1);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
            // Scaling back to the source size with filtering spreads each small pixel over about
            // 8x8 pixels, which gives the blur.
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        }

        @Override
        public String getId() {
            return "ImageBindAdapter.Blur";
        }
    }
}
