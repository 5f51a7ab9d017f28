/*
 * Returns the display density scale factor from the context's resources.
 */
package cn.fenrivo.blood.common;

import android.content.Context;

public class DisPlayMetricsUtils {

    public static float getDensity(Context _context){
        return _context.getResources().getDisplayMetrics().density;
    }
}
