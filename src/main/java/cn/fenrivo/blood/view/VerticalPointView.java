/*
 * Draws a vertical line through the horizontal center of the view and a filled circle on that
 * line. Colors, sizes and point placement come from XML attributes or the field defaults. One
 * Paint is reconfigured before each shape, and the first measure clamps stroke width and radius to
 * the measured width.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.fenrivo.blood.R;

public class VerticalPointView extends View{
    private Context mContext;
    private int mViewWidth;
    private int mViewHeight;

    private int line_width = 3;
    private int line_color = 0xFF999999;
    private int point_padding_top = 0;
    private int point_radius = 12;
    private int point_color = 0xFFFC911E;
    private PointPositionType pointPosition = PointPositionType.POSITION_CENTER;

    private Paint mPaint;
    private boolean sizeHasInit = false;

    public VerticalPointView(Context context) {
        this(context,null);
    }

    public VerticalPointView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VerticalPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    /**
     * Attributes are read only when a set is given; getDimension yields pixels, truncated to int,
     * and any attribute left out keeps its field value.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The field defaults are raw pixels.
            TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.VerticalPointView);
            line_width = (int) array.getDimension(R.styleable.VerticalPointView_line_width, line_width);
            line_color = array.getColor(R.styleable.VerticalPointView_line_color, line_color);
            point_padding_top = (int) array.getDimension(R.styleable.VerticalPointView_point_padding_top, point_padding_top);
            point_radius = (int) array.getDimension(R.styleable.VerticalPointView_point_radius, point_radius);
            point_color = array.getColor(R.styleable.VerticalPointView_point_color, point_color);
            // The default is passed as the enum's own integer, so a missing attribute keeps
            // POSITION_CENTER.
            pointPosition = PointPositionType.getType(array.getInt(R.styleable.VerticalPointView_point_position, pointPosition.getValue()));

            array.recycle();
        }

        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
        }
    }

    private void initLinePaint() {
        mPaint.setColor(line_color);
        mPaint.setStrokeWidth(line_width);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private void initPointPaint() {
        mPaint.setColor(point_color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        initSize();
    }


    /**
     * Runs only on the first measure: the line can be no wider than the view and the circle no
     * wider than it, so width 20 turns radius 12 into 10. Later size changes are not clamped
     * again.
     */
    private void initSize() {
        if (!sizeHasInit) {
            sizeHasInit = true;
            line_width = Math.min(line_width, mViewWidth);
            point_radius = Math.min(point_radius, mViewWidth/2);
        }
    }

    /**
     * Only redraws, since placement does not change the measured size.
     */
    public void setPoint_position_type(PointPositionType type) {
        this.pointPosition = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float line_startX = mViewWidth/2;
        float line_startY = 0;
        float line_stopX = mViewWidth/2;
        float line_stopY = mViewHeight;
        float point_cx = mViewWidth/2;
        // Default placement, used by POSITION_FIRST: circle just below point_padding_top, line
        // over the full height. CENTER moves the circle's middle to half the height plus the
        // padding, and LAST ends the line at the circle's top edge. With height 100, padding 0 and
        // radius 12, FIRST gives cy 12 and CENTER gives cy 50.
        float point_cy = point_padding_top + point_radius;
        switch (pointPosition) {
            case POSITION_CENTER:
                point_cy = mViewHeight / 2 + point_padding_top;
                break;
            case POSITION_LAST:
                line_stopY = point_padding_top;
                break;
        }

        // The line paint sets STROKE and the width, and the point paint then switches to FILL, so
        // this order decides how each shape is drawn.
        initLinePaint();
        canvas.drawLine(line_startX, line_startY, line_stopX, line_stopY, mPaint);

        initPointPaint();
        canvas.drawCircle(point_cx, point_cy, point_radius, mPaint);
    }


    public enum  PointPositionType {
        POSITION_FIRST {
            @Override
            public int getValue() {
                return 0;
            }
        },
        POSITION_CENTER {
            @Override
            public int getValue() {
                return 1;
            }
        },
        POSITION_LAST {
            @Override
            public int getValue() {
                return 2;
            }
        };

        /**
         * Maps stored attribute integers back to constants; any value outside 0 to 2 falls back to
         * POSITION_CENTER.
         */
        public static PointPositionType getType(int typeValue) {
            PointPositionType type;
            switch (typeValue) {
                case 0:
                    type = PointPositionType.POSITION_FIRST;
                    break;
                case 1:
                    type = PointPositionType.POSITION_CENTER;
                    break;
                case 2:
                    type = PointPositionType.POSITION_LAST;
                    break;
                default:
                    type = PointPositionType.POSITION_CENTER;
            }
            return type;
        }

        public abstract int getValue();
    }
}
