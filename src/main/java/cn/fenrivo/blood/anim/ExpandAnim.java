/*
 * Animates a TextView's height between zero and its full text height over 200 ms, growing it when
 * expanding and shrinking it when collapsing.
 */
package cn.fenrivo.blood.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

/**
 * 展开／隐藏的动画
 */

public class ExpandAnim {

    /**
     * 开始动画
     *
     * @param tv
     * @param isExpand
     */
    public static void beginAnim(final TextView tv, final boolean isExpand) {

        tv.clearAnimation();
        // Computed once before starting. For example, 3 lines of 40 px plus 10 px top and bottom
        // padding give 140, so halfway through an expand the view is 70 px tall.
        final int height = tv.getLineHeight() * tv.getLineCount()+tv.getPaddingTop()+tv.getPaddingBottom();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                if (isExpand) {
                    tv.setHeight((int) (height * interpolatedTime));
                } else {
                    tv.setHeight((int) (height- height * interpolatedTime));
                }
            }
        };
        animation.setDuration(200);
        tv.startAnimation(animation);
    }
}
