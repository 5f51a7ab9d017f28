/*
 * A vertical picker wheel built on ScrollView. It is a column of equal-height text rows padded
 * with mOffset blank rows at each end, so the first and last real items can reach the middle row;
 * the view is 2 × mOffset + 1 rows tall. Scrolling recolors whichever row sits in the middle.
 * After the finger lifts, a poller waits for scrolling to stop, snaps to the nearest row and
 * stores that row's padded index in mSelectedIndex. setSelection and row taps go the other way:
 * they set the index and then scroll to it. setOffset must come before setItems, because the
 * padding and the height are built from the offset at that moment.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    public static final int OFFSET_DEFAULT = 2;

    /**
     * Items with mOffset empty strings added at both ends; indexes into this list are padded
     * indexes.
     */
    private List<String> mItems;

    private int mOffset;
    private int mSelectedIndex;
    private int mDisplayItemCount; // 每页显示的数量
    /**
     * Row height in pixels, taken from the first row created. It stays zero until setItems has
     * built a row, and all scroll math divides by it.
     */
    private int mItemHeight;
    private Context mContext;
    private LinearLayout mContentView;
    /**
     * Scroll position at the last poll; the poller treats an unchanged value as stopped.
     */
    private int mInitialY;
    private Runnable mScrollerTask;
    private boolean mShowCheckedMark;


    public WheelView(Context context) {
        super(context);

        mItems = new ArrayList<>();
        mOffset = OFFSET_DEFAULT;
        // An index into the padded list. Until a scroll or setSelection happens, mOffset is the
        // first real item, shown in the middle row, which getSelectedIndex reports as 0.
        mSelectedIndex = mOffset;
        mItemHeight = 0;
        mShowCheckedMark = false;

        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mItems = new ArrayList<>();
        mOffset = OFFSET_DEFAULT;
        mSelectedIndex = mOffset;
        mItemHeight = 0;
        mShowCheckedMark = false;

        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mItems = new ArrayList<>();
        mOffset = OFFSET_DEFAULT;
        mSelectedIndex = mOffset;
        mItemHeight = 0;
        mShowCheckedMark = false;

        init(context);
    }

    /**
     * Example with offset 2 and items a, b, c: the list becomes "", "", a, b, c, "", "". Neither
     * the selection nor the scroll position is reset.
     */
    public void setItems(List<String> list) {
        mItems.clear();
        mItems.addAll(list);

        // 前面和后面补全
        for (int i = 0; i < mOffset; i++) {
            mItems.add(0, "");
            mItems.add("");
        }

        initData();
    }

    /**
     * Only stores the value. It does not re-pad the current items or move mSelectedIndex, which
     * the constructor set from the default offset.
     */
    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    private void init(Context context) {
        this.mContext = context;

        this.setVerticalScrollBarEnabled(false);

        if (Build.VERSION.SDK_INT >= 16) {
            // The background draws only the two divider lines around the middle row.
            this.setBackground(generateBackground());
        } else {
            this.setBackgroundDrawable(generateBackground());
        }

        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        this.addView(mContentView);

        mScrollerTask = new Runnable() {
            public void run() {

                int newY = WheelView.this.getScrollY();
                // Stopped, so round to the nearest row. With 88-pixel rows and offset 2, stopping
                // at 200 gives divided 2 and remainder 24, which is not over 44, so it snaps back
                // to 176 and selects padded index 4 (real index 2). Stopping at 230 gives
                // remainder 54, so it snaps forward to 264 and selects index 5.
                if (mInitialY - newY == 0) { // stopped
                    final int remainder = mInitialY % mItemHeight;
                    final int divided = mInitialY / mItemHeight;
                    if (remainder == 0) {
                        mSelectedIndex = divided + mOffset;

                    } else {
                        if (remainder > mItemHeight / 2) {
                            WheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    WheelView.this.smoothScrollTo(0, mInitialY - remainder + mItemHeight);
                                    mSelectedIndex = divided + mOffset + 1;
                                }
                            });
                        } else {
                            WheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    WheelView.this.smoothScrollTo(0, mInitialY - remainder);
                                    mSelectedIndex = divided + mOffset;
                                }
                            });
                        }
                    }
                } else {
                    // Still moving, for example during a fling: remember this position and check
                    // again in 50 ms.
                    mInitialY = WheelView.this.getScrollY();
                    WheelView.this.postDelayed(mScrollerTask, 50);
                }
            }
        };

    }

    public void startScrollerTask() {
        // Called on finger lift. The first check comes 50 ms later, giving a fling time to change
        // the scroll position.
        mInitialY = this.getScrollY();
        this.postDelayed(mScrollerTask, 50);
    }

    private void initData() {
        mContentView.removeAllViews();
        // With the default offset of 2 this is 5 visible rows.
        mDisplayItemCount = mOffset * 2 + 1;

        for (int i = 0; i < mItems.size(); i++) {
            final String item = mItems.get(i);

            mContentView.addView(createView(item, i));

        }
        // Highlights the row at scroll position 0, which is the first real item, whatever the
        // stored selection is.
        refreshItemView(0);

    }

    private TextView createView(String item, int position) {
        // This local value shadows the field. The field is set only from the first row ever
        // created, and the view and content heights are fixed at that point, so a later setItems
        // with another offset keeps the old height.
        int mItemHeight= (int) getResources().getDimension(R.dimen.x88);

        float mTextSize= getResources().getDimension(R.dimen.x30);

        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        // The tag holds the padded index that onItemClickListener reads.
        tv.setTag(position);
        tv.setOnClickListener(onItemClickListener);

        if (this.mItemHeight == 0) {
            this.mItemHeight = mItemHeight;
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * mDisplayItemCount));
            this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * mDisplayItemCount));
        }
        return tv;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every scroll step, including snaps and programmatic scrolls, so the highlight
        // follows the row nearest the middle.
        refreshItemView(t);
    }

    private void refreshItemView(int y) {
        // Uses the same rounding as the snap. At y 130 with 88-pixel rows and offset 2, remainder
        // 42 is not over 44, so the middle row is child 3.
        int position = y / mItemHeight + mOffset;
        int remainder = y % mItemHeight;
        int divided = y / mItemHeight;

        if (remainder == 0) {
            position = divided + mOffset;
        } else {
            if (remainder > mItemHeight / 2) {
                position = divided + mOffset + 1;
            }
        }

        int childSize = mContentView.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) mContentView.getChildAt(i);
            if (itemView == null) {
                return;
            }
            if (position == i) {
                itemView.setTextColor(Color.parseColor("#333333"));
                // The check mark is drawn only when enabled, and every other row always loses any
                // background.
                if (mShowCheckedMark) {
                    itemView.setBackgroundDrawable(getSelectedBackground(itemView));
                }
            } else {
                itemView.setTextColor(Color.parseColor("#bbbbbb"));
                itemView.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * 获取选中区域的边界
     */
    private int[] obtainSelectedAreaBorder() {
        // Top and bottom of the middle row in view coordinates; with 88-pixel rows and offset 2,
        // these are 176 and 264.
        return new int[]{mItemHeight * mOffset, mItemHeight * (mOffset + 1)};
    }

    /**
     * 设置选中区域的背景
     */
    private Drawable generateBackground() {
        return new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(mContext, R.color.divider_color));
                paint.setStrokeWidth(1);

                canvas.drawLine(0, obtainSelectedAreaBorder()[0], getRight(), obtainSelectedAreaBorder()[0], paint);
                canvas.drawLine(0, obtainSelectedAreaBorder()[1], getRight(), obtainSelectedAreaBorder()[1], paint);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
    }

    /**
     * 获取选中项的背景
     */
    private Drawable getSelectedBackground(final TextView tv) {
        return new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                float mCheckedMarkPadding=getResources().getDimension(R.dimen.x24);

                float mCheckedMarkSize=getResources().getDimension(R.dimen.x36);

                // 增加对checkmark的绘制
                float textWidth = tv.getPaint().measureText(tv.getText().toString());
                // Places the mark to the right of the centered text: half the wheel's right edge,
                // plus half the text width, plus padding. The mark is vertically centered in the
                // row.
                int drawLeft = (int) (WheelView.this.getRight() / 2 + textWidth / 2 + mCheckedMarkPadding);
                int drawTop = (mItemHeight - (int) mCheckedMarkSize) / 2;
                int drawRight = drawLeft + (int) mCheckedMarkSize;
                int drawBottom = drawTop + (int) mCheckedMarkSize;

                Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_check);
                Rect srcRect = new Rect(0, 0, srcBitmap.getWidth() - 1, srcBitmap.getHeight() - 1);
                Rect dstRect = new Rect(drawLeft, drawTop, drawRight, drawBottom);
                canvas.drawBitmap(srcBitmap, srcRect, dstRect, null);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
    }

    /**
     * position is a real-item index. The padded index is stored at once, while the scroll is
     * posted so it runs later on the UI thread, after work already queued. Example: position 3
     * with 88-pixel rows scrolls to 264.
     */
    public void setSelection(int position) {
        final int p = position;
        mSelectedIndex = p + mOffset;
        this.post(new Runnable() {
            @Override
            public void run() {
                WheelView.this.smoothScrollTo(0, p * mItemHeight);
            }
        });

    }

    public String getSelectedItem() {
        // Uses the padded index directly, so it returns the real item shown in the middle row.
        return mItems.get(mSelectedIndex);
    }

    public int getSelectedIndex() {
        // Converts back to a real-item index, clamped at 0.
        return mSelectedIndex - mOffset < 0 ? 0 : mSelectedIndex - mOffset;
    }

    public void setShowCheckedMark(boolean showCheckedMark) {
        mShowCheckedMark = showCheckedMark;
    }

    @Override
    public void fling(int velocityY) {
        // Halving the velocity makes flings travel less far.
        super.fling(velocityY / 2); //减速
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger starts the stop-and-snap poll. A fling that continues after the lift
        // is covered, because the poll waits until scrolling stops.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置滑动到指定的index
     *
     */
    private void scrollTo(int position) {
        if (position < mOffset |
                mOffset + position >= mItems.size() - 1) {
            return;
        }

        int y = (position - mOffset) * mItemHeight;
        this.smoothScrollTo(0, y);
    }

    private OnClickListener onItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // 点击滚动
            int index = (int) v.getTag() - mOffset;
            // Ignores padding rows. Example with offset 2 and three items (size 7): tag 1 gives -1
            // and tag 5 gives 3, so both are ignored; tag 3 gives 1 and scrolls to real row 1.
            if (index < 0 || index >= mItems.size() - 2 * mOffset) {
                return;
            }
            setSelection(index);
        }
    };

}
