/*
 * Computes points on a cubic Bezier curve for an Android property animation: the two inner control
 * points are fixed at construction, and the animator passes the start point, end point and
 * fraction, getting a new PointF each call.
 */
package cn.fenrivo.widget.periscrope;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;


    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }


    @Override
    public PointF evaluate(float fraction, PointF pointF0, PointF pointF3) {
        //B(t) = P0 * (1-t)^3 + 3 * P1 * t * (1-t)^2 + 3 * P2 * t^2 * (1-t) + P3 * t^3 ,t ∈[0,1]
        float left = 1.0f - fraction;
        PointF point = new PointF();
        // At fraction 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125; at fraction 0 only
        // pointF0 counts.
        point.x = left * left * left * pointF0.x + 3 * left * left * fraction * pointF1.x + 3 * left * fraction * fraction * pointF2.x + fraction * fraction * fraction * pointF3.x;
        point.y = left * left * left * pointF0.y + 3 * left * left * fraction * pointF1.y + 3 * left * fraction * fraction * pointF2.y + fraction * fraction * fraction * pointF3.y;
        return point;
    }
}
