/*
 * Converts dp to pixels with the context's display density, without rounding. For example, 10 dp
 * at density 2.0 gives 20.0.
 */
package cn.fenrivo.widget.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算。
 */
public class Utils {

    /** dp 转为像素值 */
    public static float dip2Dimension(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
