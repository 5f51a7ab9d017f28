/*
 * Draws a footprint icon, a curved road with a dashed centre line, and a ring-shaped circle that
 * sits on the road. Circle and road positions are worked out once in onMeasure and reused by
 * onDraw. onDraw passes each path to drawRoad, which strokes it as two quadratic curves running
 * from the circle centre to the top and bottom edges.
 */
package cn.fenrivo.blood.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import cn.fenrivo.blood.R;

/**
 * 圆形道路视图
 */
@SuppressLint("NewApi")
public class CircleRoadView extends View {
	private Path path;
	private Path mPath;
	private float mViewHeight, mViewWidth;
	/**
	 * Set after the first measure, so positions are computed only once and later size changes do
	 * not move the circle or road.
	 */
	private boolean isMeasured = false;
	private float roadWidth = 20.0f; // default is 20.0f
	private int roadColor =0xffe1e1e1;
	private int circleColor =0xffff4f51;
	private boolean isShowRight = true;
	private float circleRadius=100;
	private float CircleX = 0,CircleY=0,roadX=0,ringWidth = 5;

	private Paint roadPaint = new Paint(), roadXPaint = new Paint(),
			circlePaint = new Paint();
	private Bitmap footLeft, footRight;

	public CircleRoadView(Context context) {
		super(context);
		init();
	}

	public CircleRoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CircleRoadView);
		// Only this constructor reads attributes, and its defaults differ from the field values:
		// radius 130 instead of 100, and the circle on the left unless crvShowRight is set. The
		// other constructors keep the field defaults.
		circleRadius = a.getDimension(R.styleable.CircleRoadView_crvCircleRadius, 130);
		ringWidth = a.getDimension(R.styleable.CircleRoadView_crvCircleWidth, 5);
		circleColor = a.getColor(R.styleable.CircleRoadView_crvColor, 0xffff0000);
		roadWidth = a.getDimension(R.styleable.CircleRoadView_crvRoadWidth, 20);
		isShowRight = a.getBoolean(R.styleable.CircleRoadView_crvShowRight, false);
		a.recycle();
		init();
	}

	public CircleRoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		roadPaint.setAntiAlias(true);
		roadPaint.setColor(roadColor);
		roadPaint.setStrokeWidth(roadWidth);
		roadPaint.setStyle(Style.STROKE);

		path = new Path();

		roadXPaint.setAntiAlias(true);
		roadXPaint.setColor(0xffffffff);
		roadXPaint.setStyle(Style.STROKE);
		roadXPaint.setStrokeWidth(roadWidth / 6);
		mPath = new Path();

		circlePaint.setAntiAlias(true);
		circlePaint.setColor(circleColor);
		circlePaint.setStyle(Style.STROKE);

		initBitmapFoot();
	}

	private void initBitmapFoot() {
		Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(),
				R.drawable.find_activity);
		Bitmap bitmapRight = BitmapFactory.decodeResource(getResources(),
				R.drawable.find_activity);
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		// The cast applies to roadWidth before doubling, so a road width of 20.7 gives a 40 by 40
		// pixel icon.
		int newWidth = (int) roadWidth * 2;
		int newHeight = (int) roadWidth * 2;

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		this.footLeft = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height,
				matrix, true);
		this.footRight = Bitmap.createBitmap(bitmapRight, 0, 0, width, height,
				matrix, true);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!isMeasured) {
			isMeasured = true;
			mViewHeight = getMeasuredHeight();
			mViewWidth = getMeasuredWidth();
			if (isShowRight) {
				// For a 400 by 300 view the circle centre is at (300, 150) when shown on the right
				// or at (100, 150) otherwise, and the road runs down x = 200.
				CircleX = mViewWidth / 4 * 3;
			} else {
				CircleX = mViewWidth / 4;
			}
			CircleY=mViewHeight / 2;
			roadX=mViewWidth / 2;
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (isShowRight) {
			 canvas.drawBitmap(footRight, getMeasuredWidth()/2+footRight.getWidth(),
			 (getMeasuredHeight() - getPaddingBottom() -
					 footRight.getHeight()), roadPaint);
		} else {
			canvas.drawBitmap(footLeft,
					getMeasuredWidth() / 2 - footLeft.getWidth()*2,
					(getMeasuredHeight() - getPaddingBottom() - footLeft
							.getHeight()), roadPaint);
		}
		// Draw order matters: solid road, dashed line, filled circle, then a white disc that
		// leaves a ring ringWidth wide.
		drawRoad(canvas, path, true, roadPaint);
		drawRoad(canvas, mPath, false, roadXPaint);
		circlePaint.setStyle(Style.FILL);
		canvas.drawCircle(CircleX,CircleY,circleRadius, circlePaint);
		Paint p=new Paint();
		p.setColor(Color.WHITE);
		p.setStyle(Paint.Style.FILL);
		p.setAntiAlias(true);// 设置画笔的锯齿效果
		canvas.drawCircle(CircleX,CircleY,circleRadius-ringWidth, p);
	}

	private void drawRoad(Canvas canvas, Path mPath, boolean isRoad,
			Paint mPaint) {
		// The path is reset before each curve so the top and bottom halves are stroked separately
		// with the same paint.
		mPath.reset();
		mPath.moveTo(CircleX, CircleY);
		// The upper curve ends at the top edge; with CircleY 150 its control point is (roadX, 50).
		mPath.quadTo(roadX, CircleY / 3, roadX,
				0);
		if (!isRoad) {
			// The dash effect is set on roadXPaint, which is the paint passed in whenever isRoad
			// is false. With a road width of 20, dashes and gaps are each 10 pixels, starting 1
			// pixel into the pattern.
			float dashLength = roadWidth / 2;
			PathEffect effects = new DashPathEffect(new float[] { dashLength, dashLength,
					dashLength, dashLength }, 1);
			roadXPaint.setPathEffect(effects);
		}
		canvas.drawPath(mPath, mPaint);
		mPath.reset();
		mPath.moveTo(CircleX, CircleY);
		// The lower curve bends toward y = CircleY * 5/3 and ends at the bottom edge; with CircleY
		// 150 the control point is at y = 250 and the end at 300.
		mPath.quadTo(roadX, CircleY + CircleY / 3 * 2, roadX,
				mViewHeight);
		canvas.drawPath(mPath, mPaint);
	}
}
