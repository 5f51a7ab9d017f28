/*
 * Draws horizontal grid lines from 0 to maxValue every averageValue, one x label per slot along
 * the bottom, and red dots for the values joined by straight lines. The width is split into equal
 * slots, one per x label, and each point sits at the centre of its slot. setData replaces the
 * lists and the scale and triggers a redraw.
 */
package cn.fenrivo.widget.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * A line graph: one point for each value of yRawData over its label of xRawData, on a scale from 0
 * to maxValue with a grid line every averageValue.
 */
public class LineGraphicView extends View {
    /**
     * setData stores the caller's list objects themselves, so changes the caller makes later show
     * up on the next draw.
     */
    private ArrayList<Double> yRawData = new ArrayList<>();
    private ArrayList<String> xRawData = new ArrayList<>();
    private int maxValue = 1;
    private int averageValue = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineGraphicView(Context context) {
        super(context);
    }

    public void setData(ArrayList<Double> yRawData, ArrayList<String> xRawData, int maxValue, int averageValue) {
        this.yRawData = yRawData;
        this.xRawData = xRawData;
        // Both are clamped to at least 1, so the scale division and the grid loop step are never
        // zero.
        this.maxValue = Math.max(1, maxValue);
        this.averageValue = Math.max(1, averageValue);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // The plot area runs from 8dp below the top to 16dp above the bottom. The lower strip
        // holds the labels.
        float bottom = getHeight() - 16 * density, top = 8 * density;
        // At least one slot, so the step stays defined when there are no labels.
        int n = Math.max(1, xRawData.size());
        float step = getWidth() / (float) n;
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
        for (int v = 0; v <= maxValue; v += averageValue) {
            // For example, maxValue 100 and averageValue 25 give lines at 0, 25, 50, 75 and 100.
            // With averageValue 30 they fall at 0, 30, 60 and 90.
            float y = bottom - (bottom - top) * v / maxValue;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(11 * density);
        for (int i = 0; i < xRawData.size(); i++)
            canvas.drawText(xRawData.get(i), step * i + step / 2, getHeight() - 2 * density, paint);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2 * density);
        // Values beyond the number of slots are not drawn. Values are not clamped, so one above
        // maxValue plots above the top margin.
        for (int i = 0; i < yRawData.size() && i < n; i++) {
            float x = step * i + step / 2, y = bottom - (float) ((bottom - top) * yRawData.get(i) / maxValue);
            canvas.drawCircle(x, y, 3 * density, paint);
            if (i > 0) {
                // Each segment joins the previous point to this one, so n points make n-1
                // segments.
                float px = step * (i - 1) + step / 2, py = bottom - (float) ((bottom - top) * yRawData.get(i - 1) / maxValue);
                canvas.drawLine(px, py, x, y, paint);
            }
        }
    }
}
