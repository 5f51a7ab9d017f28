/*
 * Releases a colored heart from an anchor view or from the bottom center, animates it through
 * BezierEvaluator with two random control points toward a random point on the top edge while it
 * fades, and removes it when the animation ends. Each addFavor call adds its own HeartView child
 * and starts its own 2.5 second ValueAnimator, so several hearts can be in flight at once; they
 * share only the palette, the random source and the heart size.
 */
package cn.fenrivo.widget.periscrope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * 点赞飘心：addFavor 时从点赞按钮处（或底部中间）冒出一颗彩色的心，沿随机的贝塞尔曲线
 * 向上飘并渐隐，结束后移除。
 */
public class FavorLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFFF4F51, 0xFFFF9F24, 0xFF3AA8FC, 0xFF8BC34A, 0xFFE91E63};
    private final Random mRandom = new Random();
    /**
     * Heart width and height in pixels: 28dp scaled by screen density, e.g. 84px at density 3,
     * fixed at construction.
     */
    private final int mHeartSize;

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeartSize = (int) (28 * context.getResources().getDisplayMetrics().density);
    }

    /** 从 anchor（本布局内的某个视图，可为 null）的位置放出一颗心 */
    public void addFavor(View anchor) {
        int w = getWidth();
        int h = getHeight();
        // Before the first layout the size is zero and no start or end point can be worked out, so
        // the call does nothing.
        if (w == 0 || h == 0) return;
        final HeartView heart = new HeartView(getContext(), COLORS[mRandom.nextInt(COLORS.length)]);
        addView(heart, new LayoutParams(mHeartSize, mHeartSize));

        // Default start is centered horizontally and resting on the bottom edge, e.g. w=400 and
        // heart=56 give (172, h-56).
        PointF start = new PointF((w - mHeartSize) / 2f, h - mHeartSize);
        if (anchor != null && anchor.getWidth() > 0) {
            int[] mine = new int[2];
            int[] its = new int[2];
            getLocationInWindow(mine);
            anchor.getLocationInWindow(its);
            // Both views report window coordinates, so subtracting this layout's origin gives the
            // anchor's position inside it; the heart is centered over the anchor and starts at the
            // anchor's top edge. An anchor with zero width keeps the default start.
            start.set(its[0] - mine[0] + (anchor.getWidth() - mHeartSize) / 2f, its[1] - mine[1]);
        }
        // Math.max(1, …) keeps every nextInt bound positive, since Random.nextInt throws for a
        // bound of zero or less; end x stays in [0, w - heart) so the heart finishes fully inside
        // horizontally.
        PointF end = new PointF(mRandom.nextInt(Math.max(1, w - mHeartSize)), 0);
        // The first control point sits in the lower half of the rise and the second in the upper
        // half, both at random x; e.g. start.y=800 puts c1.y in [400, 800) and c2.y in [0, 400).
        PointF c1 = new PointF(mRandom.nextInt(Math.max(1, w)), start.y / 2 + mRandom.nextInt((int) Math.max(1, start.y / 2)));
        PointF c2 = new PointF(mRandom.nextInt(Math.max(1, w)), mRandom.nextInt((int) Math.max(1, start.y / 2)));

        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(c1, c2), start, end);
        animator.setDuration(2500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            PointF p = (PointF) a.getAnimatedValue();
            heart.setX(p.x);
            heart.setY(p.y);
            // Alpha follows the raw time fraction, not the interpolated one, so the fade is linear
            // while the motion eases in and out.
            heart.setAlpha(1 - a.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the child on end keeps finished hearts from piling up in the layout.
                removeView(heart);
            }
        });
        animator.start();
    }

    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            // Two cubic curves mirrored about x = w/2 run from the bottom tip at 0.9h up to the
            // notch at 0.25h and back; control points slightly outside the view width round out
            // the two lobes.
            path.cubicTo(-w * 0.1f, h * 0.45f, w * 0.15f, -h * 0.05f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.85f, -h * 0.05f, w * 1.1f, h * 0.45f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
