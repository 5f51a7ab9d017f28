/*
 * A Gallery that styles each child by how far its center sits from the widget's center.
 * effectsAmount scales that offset by effectDistance and clamps it to -1..1.
 * getChildStaticTransformation uses its size to fade alpha and shrink scale linearly toward the
 * unselected values, and its sign to rotate about the Y axis. drawChild uses the size to lower
 * saturation by drawing through an offscreen layer. A child exactly at the center is drawn without
 * any change.
 */
package cn.fenrivo.widget.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 横向滑动选择的封面流：居中的项为选中项，离中心越远的项越小、越淡、饱和度越低并可按 Y 轴旋转。
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    private float unselectedAlpha = 0.3f;
    /**
     * Saturation at full offset; 0 draws the outermost children in grey.
     */
    private float unselectedSaturation = 0f;
    private float unselectedScale = 0.75f;
    /**
     * Degrees of Y rotation when the offset reaches ±1.
     */
    private int maxRotation = 75;
    /** 效果从中心起作用的距离（像素），Integer.MAX_VALUE 表示按控件半宽计算 */
    private int actionDistance = Integer.MAX_VALUE;

    private final Camera camera = new Camera();
    private final Paint saturationPaint = new Paint();
    private final ColorMatrix colorMatrix = new ColorMatrix();

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        // Gallery 已开启静态变换，并把选中项放在最后绘制
        super(context, attrs);
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
        super.setUnselectedAlpha(unselectedAlpha);
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    private int effectDistance() {
        // The floor of 1 avoids dividing by zero when the width is 0 or 1 or a distance of 0 or
        // less is set.
        return actionDistance == Integer.MAX_VALUE ? Math.max(1, getWidth() / 2) : Math.max(1, actionDistance);
    }

    /** -1..1：子项中心相对控件中心的偏移比例 */
    private float effectsAmount(View child) {
        float center = getWidth() / 2f;
        float childCenter = child.getLeft() + child.getWidth() / 2f;
        // Example: width 1000 with a child centered at 750 gives (750 − 500) / 500 = 0.5.
        float amount = (childCenter - center) / effectDistance();
        return Math.max(-1f, Math.min(1f, amount));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float amount = effectsAmount(child);
        float abs = Math.abs(amount);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // Example: unselectedAlpha 0.3 at offset 0.5 gives 1 − 0.7 × 0.5 = 0.65.
        t.setAlpha(1f - (1f - unselectedAlpha) * abs);

        Matrix matrix = t.getMatrix();
        float halfW = child.getWidth() / 2f;
        float halfH = child.getHeight() / 2f;
        camera.save();
        // The angle has the opposite sign to the offset, so children on each side turn the
        // opposite way; at 0.5 with 75 it is −37.5 degrees.
        camera.rotateY(-maxRotation * amount);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting before and after the camera matrix makes the rotation turn around the child's
        // center instead of its top-left corner.
        matrix.preTranslate(-halfW, -halfH);
        matrix.postTranslate(halfW, halfH);
        float scale = 1f - (1f - unselectedScale) * abs;
        // Example: unselectedScale 0.75 at offset 0.5 gives 0.875, scaled about the child's
        // center.
        matrix.postScale(scale, scale, halfW, halfH);
        // Returning true tells Gallery to apply t when drawing this child.
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float abs = Math.abs(effectsAmount(child));
        // No layer is needed for a centered child or when unselected saturation is 1 or more,
        // since full color is kept.
        if (unselectedSaturation >= 1f || abs == 0f) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Example: unselectedSaturation 0 at offset 0.5 gives saturation 0.5.
        colorMatrix.setSaturation(1f - (1f - unselectedSaturation) * abs);
        saturationPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The child is drawn into an offscreen layer over its own bounds, and restoreToCount
        // composites it back through the saturation filter.
        int save = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(),
                saturationPaint, Canvas.ALL_SAVE_FLAG);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return result;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
