package cn.fenrivo.blood.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisPlayMetricsUtils {

    /**
     * Returns the logical density, 1.0 at 160 dpi, so 320 dpi gives 2.0.
     */
    public static float getDensity(Context _context){
        DisplayMetrics dm = new DisplayMetrics();
        dm = _context.getResources().getDisplayMetrics();

        return dm.density;
    }
}
