/*
 * Draws a filled rectangle of a set color and thickness under every row of a list but the last,
 * inset by the list's padding plus optional left and right margins. getItemOffsets reserves that
 * thickness below each such row, and onDraw paints into the gap. The Builder collects color,
 * thickness and margins, resolving resource ids through its context, and build copies them into
 * the decoration.
 */
package cn.fenrivo.blood.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal lines between the rows of a vertical list (none after the last row).
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int marginLeft;
    private final int marginRight;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last row and rows with no adapter position get no space. With 5 items, positions 0
        // to 3 get size px below them and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // The right edge is the list width less its right padding and the right margin.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This uses the same test as getItemOffsets, so lines are drawn only where space was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The line fills the reserved gap, from the row's bottom down size px.
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }

    /**
     * Defaults: a 1 px light gray line across the whole width.
     */
    public static class Builder {
        private final Context context;
        private int color = 0xFFE5E5E5;
        private int size = 1;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        /**
         * The dimension is converted to whole pixels through the context's resources.
         */
        public Builder sizeResId(int sizeId) {
            size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public Builder marginResId(int leftId, int rightId) {
            marginLeft = context.getResources().getDimensionPixelSize(leftId);
            marginRight = context.getResources().getDimensionPixelSize(rightId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
