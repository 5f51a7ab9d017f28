/*
 * Eases t by powers: in gives t^p, out 1-(1-t)^p, in-out each on half the range (QUAD_IN_OUT at
 * 0.25 gives 0.125).
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

/**
 * Stand-in for the EasingInterpolator library (not served): the polynomial easing curves
 * (power 2, 3, 4; in, out, in-out) as an Interpolator.
 */
public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return ease;
    }

    private static float in(float t, int p) {
        return (float) Math.pow(t, p);
    }

    private static float out(float t, int p) {
        return 1f - (float) Math.pow(1f - t, p);
    }

    private static float inOut(float t, int p) {
        return t < 0.5f ? in(t * 2, p) / 2f : 0.5f + out(t * 2 - 1, p) / 2f;
    }

    @Override
    public float getInterpolation(float t) {
        switch (ease) {
            case QUAD_IN: return in(t, 2);
            case QUAD_OUT: return out(t, 2);
            case QUAD_IN_OUT: return inOut(t, 2);
            case CUBIC_IN: return in(t, 3);
            case CUBIC_OUT: return out(t, 3);
            case CUBIC_IN_OUT: return inOut(t, 3);
            case QUART_IN: return in(t, 4);
            case QUART_OUT: return out(t, 4);
            case QUART_IN_OUT: return inOut(t, 4);
            default: return t;
        }
    }
}
