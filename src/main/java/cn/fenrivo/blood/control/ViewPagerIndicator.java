/*
 * Lays out one equally wide title per ViewPager page and draws a line under them that follows
 * scrolling. setTabItemTitles builds the titles and setViewPager links the pager; the pager's
 * callbacks store position and offset for dispatchDraw and recolour titles on selection. Either
 * call may come first, because building titles reapplies the stored position. Tapping a title
 * moves the pager to that page once one is linked.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewPager 的标题指示器：每页一个标题，当前页标题高亮，下方横线随翻页移动，点击标题翻到该页。
 * 文字与横线为白色，放在主题色底上。
 */
public class ViewPagerIndicator extends LinearLayout {

    /**
     * Alpha 0xB3, about 70% opaque white, for unselected titles.
     */
    private static final int COLOR_NORMAL = 0xB3FFFFFF;
    private static final int COLOR_SELECTED = Color.WHITE;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2dp in pixels.
     */
    private final float lineHeight;
    private ViewPager viewPager;
    /**
     * Page at the left edge of the current scroll; offset is the fraction scrolled toward the next
     * page, 0 to 1.
     */
    private int position;
    private float offset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(COLOR_SELECTED);
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setTabItemTitles(List<String> titles) {
        // Calling again replaces all titles.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(COLOR_NORMAL);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            // Zero width with weight 1 splits the width evenly, matching tabWidth in dispatchDraw.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highlight(position);
    }

    public void setViewPager(ViewPager pager, int pos) {
        viewPager = pager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll frame, so the line slides with the finger.
                position = p;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int p) {
                highlight(p);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // State is set directly so the highlight and line match pos at once, without waiting for a
        // scroll callback.
        viewPager.setCurrentItem(pos);
        position = pos;
        offset = 0;
        highlight(pos);
        invalidate();
    }

    private void highlight(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Titles are drawn first, so the line lies on top of them.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        float lineWidth = tabWidth / 3;
        // Example: width 900 with 3 titles gives tabWidth 300 and lineWidth 100; position 0,
        // offset 0.5 gives left = 150 + 100 = 250, halfway between the first and second tab's
        // centred line.
        float left = tabWidth * (position + offset) + (tabWidth - lineWidth) / 2;
        // The line sits on the bottom edge, lineHeight tall.
        canvas.drawRect(left, getHeight() - lineHeight, left + lineWidth, getHeight(), linePaint);
    }
}
