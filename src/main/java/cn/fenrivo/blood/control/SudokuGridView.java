package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The grid of the services tab (nine squares), shown whole in its scroll view; while isCanMove is
 * false a drag does not scroll it.
 */
public class SudokuGridView extends GridViewForScrollView {
    public boolean isCanMove = true;

    public SudokuGridView(Context context) {
        super(context);
    }

    public SudokuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isCanMove && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
