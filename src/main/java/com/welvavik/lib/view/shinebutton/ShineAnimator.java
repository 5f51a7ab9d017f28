/*
 * ValueAnimator preset to run a float from 1 up to a maximum (1.5 by default) over its duration
 * with quartic ease-out, after a start delay. startAnim only starts it, and its view and
 * coordinate arguments go unused.
 */
package com.welvavik.lib.view.shinebutton;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;

public class ShineAnimator extends ValueAnimator {
    float MAX_VALUE = 1.5f;
    long ANIM_DURATION = 1500;
    Canvas canvas;

    ShineAnimator() {
        setFloatValues(1f, MAX_VALUE);
        setDuration(ANIM_DURATION);
        setStartDelay(200);
        setInterpolator(new EasingInterpolator(Ease.QUART_OUT));
    }

    /**
     * Same setup as the default constructor, but the caller supplies duration, end value and
     * delay.
     */
    ShineAnimator(long duration, float max_value, long startDelay) {
        setFloatValues(1f, max_value);
        setDuration(duration);
        setStartDelay(startDelay);
        setInterpolator(new EasingInterpolator(Ease.QUART_OUT));
    }


    public void startAnim(ShineView shineView, int centerAnimX, int centerAnimY) {
        start();
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }
}
