package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A button inside a list row that keeps its touches: once pressed, the list around it may not
 * take the gesture over, and the row under it gets no click.
 */
public class OnInterapteButton extends Button {

    public OnInterapteButton(Context context) {
        super(context);
    }

    public OnInterapteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        super.onTouchEvent(event);
        return true;
    }
}
