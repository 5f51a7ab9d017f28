/*
 * Turns an EditText into a search box that centres its hint and left icon while empty and
 * unfocused, and reports the keyboard's search or enter key to a listener. The constructor
 * installs the editor-action hook once; setOnSearchClickListener may be called at any time, since
 * the hook reads the field on each action.
 */
package cn.fenrivo.blood.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A search box: while empty and not focused its left icon and hint sit in the middle; the
 * keyboard's search (or enter) key reports onSearchClick.
 */
public class IconCenterEditText extends EditText {
    /**
     * Null until set; search keys are then not consumed.
     */
    private OnSearchClickListener listener;

    public interface OnSearchClickListener {
        void onSearchClick();
    }

    public IconCenterEditText(Context context) {
        this(context, null);
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IconCenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null event, so the enter-key test checks for null and
                // fires only on key down, not again on key up.
                boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN);
                if (search && listener != null) {
                    listener.onSearchClick();
                    // Returning true consumes the action; false leaves the default editor handling
                    // in place.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isFocused() && TextUtils.isEmpty(getText()) && getHint() != null) {
            Drawable left = getCompoundDrawables()[0];
            float width = getPaint().measureText(getHint().toString())
                    + (left == null ? 0 : left.getIntrinsicWidth() + getCompoundDrawablePadding());
            // Half the free space, for example width 300, paddings 20 and 20, hint plus icon 160:
            // (300 - 40 - 160) / 2 = 50.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            // Content wider than the box gives a negative offset, and it then stays left-aligned.
            if (offset > 0) {
                canvas.translate(offset, 0);
            }
        }
        super.onDraw(canvas);
    }
}
