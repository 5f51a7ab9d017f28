/*
 * Handles touches on a text view's clickable spans itself. On down it finds the span under the
 * finger and shades it. On up it clicks that span only if the finger is still over it, and up or
 * cancel then resets the shade. The touched span and the current shade span are kept between
 * events, and the return value tells whether the touch was consumed.
 */
package cn.fenrivo.blood.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for posts and comments: a touched link is shaded with the pressed colour and
 * clicked on release; isPassToTv tells the text view's own listeners whether the touch missed the
 * links.
 */
public class CircleMovementMethod extends LinkMovementMethod {
    private final int pressedColor;
    private final int normalColor;
    private BackgroundColorSpan shade;
    private ClickableSpan touchedSpan;
    private boolean isPassToTv = true;

    public CircleMovementMethod() {
        // With 0 as normalColor, release leaves no shade behind.
        this(0x33000000, 0);
    }

    /**
     * pressedColor shades a link while it is touched, normalColor after it is released.
     */
    public CircleMovementMethod(int pressedColor, int normalColor) {
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
    }

    public boolean isPassToTv() {
        return isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchedSpan = spanAt(widget, buffer, event);
                // isPassToTv is reset only on down, so it keeps its value through the moves and
                // the up of the same gesture.
                isPassToTv = touchedSpan == null;
                if (touchedSpan != null) {
                    setShade(buffer, pressedColor);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Comparing with the span under the release point means sliding off the link
                // before lifting cancels the click.
                if (touchedSpan != null && touchedSpan == spanAt(widget, buffer, event)) {
                    touchedSpan.onClick(widget);
                }
                // setShade runs before touchedSpan is cleared, so a nonzero normalColor leaves a
                // lasting shade of that colour on the span.
                setShade(buffer, normalColor);
                touchedSpan = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                setShade(buffer, normalColor);
                touchedSpan = null;
                break;
            default:
                break;
        }
        // LinkMovementMethod's own touch handling is never called. A touch that began on a link
        // returns true and counts as handled, and a miss returns false.
        return !isPassToTv;
    }

    /**
     * Removes the previous shade, then adds a new one over the touched span's range, unless there
     * is no touched span or the colour is 0.
     */
    private void setShade(Spannable buffer, int color) {
        if (shade != null) {
            buffer.removeSpan(shade);
            shade = null;
        }
        if (touchedSpan != null && color != 0) {
            shade = new BackgroundColorSpan(color);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the
            // shade.
            buffer.setSpan(shade, buffer.getSpanStart(touchedSpan), buffer.getSpanEnd(touchedSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch point to layout coordinates by taking off the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // getOffsetForHorizontal returns the nearest character even past the end of a line, so a
        // touch beside a short line can still hit a link that ends there.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // If spans overlap, the first one returned wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
