/*
 * Draws a circular progress ring: a full background circle, an arc from the top covering the
 * progress share of 360 degrees, and optionally the percentage in the centre. Colors, width and
 * text settings come from styleable attributes in the constructor. They can be replaced later by
 * init, initText and the setters, which take color resource IDs rather than color values.
 * setProgress stores a value from 0 to 100 and requests a redraw, and onDraw reads every setting
 * again on each pass.
 */
package cn.fenrivo.blood.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.fenrivo.blood.R;

public class RoundProgressText extends View {

    private Context mContext;
    private Resources res;

    private int background_color;// 背景颜色
    private int progress_color;// 进度颜色
    private int text_color;// 字体颜色
    private float text_size;// 字体尺寸
    private float round_width;// 圆环宽度
    private Paint paint;

    /**
     * Kept within 0..100 by setProgress; onDraw uses it both for the arc's share and for the
     * percentage text.
     */
    private int progress;
    private int style;// 填充模式
    private boolean text_visible;

    public static final int STROKE = 0;
    public static final int FILL = 1;

    @SuppressWarnings("deprecation")
    public RoundProgressText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        res = mContext.getResources();

        progress = 0;
        paint = new Paint();
        
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressText);

        // 获取自定义属性的值
        this.background_color = mTypedArray.getColor(R.styleable.RoundProgressText_ring_background_color,
                res.getColor(R.color.light_gray_medium));
        this.progress_color = mTypedArray.getColor(R.styleable.RoundProgressText_ring_progress_color,
                res.getColor(R.color.theme_color));
        // The fallback width of 10 and text size of 16 are used as raw pixels, since getDimension
        // returns pixels and the defaults are not converted.
        this.round_width = mTypedArray.getDimension(R.styleable.RoundProgressText_ring_width, 10);

        this.text_color = mTypedArray.getColor(R.styleable.RoundProgressText_ring_text_color,
                res.getColor(R.color.theme_color));
        this.text_size = mTypedArray.getDimension(R.styleable.RoundProgressText_ring_text_size, 16);
        this.text_visible = mTypedArray.getBoolean(R.styleable.RoundProgressText_ring_text_visible, false);
        this.style = mTypedArray.getInt(R.styleable.RoundProgressText_ring_style, 0);

        mTypedArray.recycle();// 一定要调用recycle方法
                                // 因为TypeArray是一个共享资源
    }

    public RoundProgressText(Context context) {
        this(context, null);
    }

    public RoundProgressText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre comes from the width alone and is used for both x and y. With width 200 and
        // ring width 10, the centre is 100 and the radius is 95, so the stroke's outer edge lies
        // 100 from the centre and the ring just fits the width.
        int centre = getWidth() / 2; // 获取圆心的x坐标
        int radius = (int) (centre - round_width / 2); // 获取半径

        // 进度条背景
        paint.setColor(background_color);// 设置灰色圆环的颜色
        paint.setStyle(Paint.Style.STROKE);// 设置空心
        paint.setStrokeWidth(round_width);// 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        // 文字显示在中间
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(text_color);
        paint.setTextSize(text_size);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        // For 0 to 100 this equals progress; for example, 50 gives 0.5 × 100 = 50.
        int percent = (int) (((float) progress / (float) 100) * 100); // 进度转化成百分比
        float text_width = paint.measureText(percent + "%"); // 测量字体的宽度

        // 显示百分比
        if (text_visible && percent != 0) {
            // The text is centred horizontally from its measured width; adding half the text size
            // to the baseline only approximates vertical centring.
            canvas.drawText(percent + "%", centre - text_width / 2, centre + text_size / 2, paint);
        }

        // 画进度
        paint.setStrokeWidth(round_width);
        paint.setColor(progress_color);
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

        paint.setStyle(Paint.Style.STROKE);
        // Starts at -90 degrees, the top, and sweeps clockwise. Integer math gives progress 25 →
        // 360 × 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, ((360 * progress) / 100), false, paint); // 根据进度画圆弧
    }

    /**
     * Unlike the constructor's attributes, these colors are resource IDs resolved through
     * res.getColor; the width is a pixel value used as given.
     */
    public void init(int background_color, int progress_color, float round_width) {
        this.background_color = res.getColor(background_color);
        this.progress_color = res.getColor(progress_color);
        this.round_width = round_width;
    }

    /**
     * Also turns the percentage text on; text_size is in pixels.
     */
    public void initText(int text_color, int text_size) {
        this.text_color = res.getColor(text_color);
        this.text_size = text_size;
        this.text_visible = true;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Negative values throw IllegalArgumentException, and values above 100 are cut to 100, so 130
     * becomes 100. postInvalidate lets the call come from a thread other than the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > 100) {
            progress = 100;
        }
        if (progress <= 100) {
            this.progress = progress;
            postInvalidate();
        }

    }

    /**
     * These setters only store the value; the change appears on the next draw, such as the one
     * setProgress requests.
     */
    public void setBackground_color(int background_color) {
        this.background_color = res.getColor(background_color);
    }

    public void setProgress_color(int progress_color) {
        this.progress_color = res.getColor(progress_color);
    }

    public void setRound_width(float round_width) {
        this.round_width = round_width;
    }

    public void setText_color(int text_color) {
        this.text_color = res.getColor(text_color);
    }

    public void setText_size(float text_size) {
        this.text_size = text_size;
    }
    
    public boolean isText_visible() {
        return text_visible;
    }

    public void setText_visible(boolean text_visible) {
        this.text_visible = text_visible;
    }

}
