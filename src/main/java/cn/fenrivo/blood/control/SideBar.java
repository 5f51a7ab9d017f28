/*
 * Draws a vertical letter index and turns touches on it into letter events. The view's height is
 * split into equal rows, one per LETTERS entry; onDraw and onTouchEvent use the same split, so the
 * letter drawn under the finger is the one reported. Touches highlight the letter through choose,
 * notify the listener and show it in the dialog TextView; lifting or cancelling clears the
 * highlight and hides the dialog.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index at the side of the city list. Touching or sliding over it reports the letter under
 * the finger and shows it large in the given dialog TextView until the finger lifts.
 */
public class SideBar extends View {
    /**
     * Row order from top to bottom; the 27 entries set the row height.
     */
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView dialog;
    /**
     * Index of the highlighted letter, -1 while not touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted to pixels.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 gives 540 / 27 = 20 pixels per row.
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0xFF, 0x50, 0x50) : Color.rgb(0x66, 0x66, 0x66));
            // ascent is negative, so subtracting half of ascent plus descent places the text's
            // middle on the row's centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * i + rowHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y = 45 on a height of 540 gives 45 / 540 * 27 = 2.25, index 2, "B".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No listener call on release; only highlight and dialog are cleared.
                choose = -1;
                if (dialog != null) {
                    dialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // The listener fires once per letter change, not on every move, and indexes
                // outside the rows are ignored.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (dialog != null) {
                        dialog.setText(LETTERS[index]);
                        dialog.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Claiming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
