/*
 * Draws a scanner frame overlay: a centred square three fifths of the view's shorter side, a
 * translucent dark mask around it, red corner marks, and a red line that steps down through the
 * square on each frame. The square is recomputed on every draw from the current view size. The
 * scan line's position is the only state kept between draws, and the view keeps redrawing itself
 * as long as the square has a non-zero side.
 */
package cn.fenrivo.widget.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner's overlay over the camera preview: the area outside a centred square is dimmed, the
 * square gets red corner marks and a scan line that moves down through it.
 */
public class ViewfinderView extends View {
    /**
     * Delay between redraws, roughly one frame at 60 frames per second.
     */
    private static final long FRAME_DELAY = 16L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Distance of the scan line below the top of the square. After each draw it lies in [0, side).
     */
    private int lineOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For example, a 1080x1920 view gives side 648 and frame (216, 636, 864, 1284).
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        // Four rectangles cover everything outside the square without overlapping it: a top band,
        // left and right strips at the square's height, and a bottom band.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Each corner is two bars of length side/10 and thickness side/60, at least 4 px. With
        // side 648 that is 64 by 10 px.
        int corner = side / 10;
        int thick = Math.max(4, side / 60);
        paint.setColor(Color.rgb(0xFF, 0x4F, 0x51));
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        if (side > 0) {
            // Moves the line by side/100 px, at least 2, and wraps it back to the top. With side
            // 648 the step is 6 px, so one pass takes 108 frames.
            lineOffset = (lineOffset + Math.max(2, side / 100)) % side;
            canvas.drawRect(frame.left + thick, frame.top + lineOffset, frame.right - thick, frame.top + lineOffset + 2, paint);
            // Only the square is invalidated for the next frame. When side is 0, for example
            // before layout, no redraw is scheduled.
            postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
