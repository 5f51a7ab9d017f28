/*
 * Builds a 250 ms rotation around the view's centre that keeps its end angle. False turns from 0
 * to 180 degrees and true turns from 180 to 360, so alternating calls flip an icon back and forth.
 */
package cn.fenrivo.blood.anim;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 旋转动画
 */

public class RotateAnim {

    /**
     * 获取动画
     *
     * @param isToButtom true:正序，false:源顺
     * @return
     */
    public static RotateAnimation getAnim(boolean isToButtom) {
        RotateAnimation imageAnim;
        if (isToButtom) {
            imageAnim = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            imageAnim = new RotateAnimation(0f, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        imageAnim.setDuration(250);// 设置动画持续时间
        imageAnim.setFillAfter(true);
        return imageAnim;
    }
}
