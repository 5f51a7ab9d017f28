package com.daasuu.ei;

/**
 * Stand-in for the EasingInterpolator library's easing names (not served).
 */
public enum Ease {
    LINEAR, QUAD_IN, QUAD_OUT, QUAD_IN_OUT, CUBIC_IN, CUBIC_OUT, CUBIC_IN_OUT,
    QUART_IN, QUART_OUT, QUART_IN_OUT
}
