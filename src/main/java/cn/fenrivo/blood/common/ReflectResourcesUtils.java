/*
 * Looks up string and drawable resources by name at run time through the application's Resources,
 * in the cn.fenrivo.blood package.
 */
package cn.fenrivo.blood.common;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import cn.fenrivo.blood.app.AppContext;

public class ReflectResourcesUtils {

    public static String getString(String strname){
        Resources res = AppContext.getInstance().getResources();
        int stringId = res.getIdentifier(strname, "string", "cn.fenrivo.blood");
        Log.i("STRING REFLECT", stringId + "");
        // getIdentifier returns 0 for an unknown name, which yields "" here and null from
        // getDrawable.
        return stringId <= 0 ? "" : res.getString(stringId);
    }

    public static  Drawable getDrawable(String drawname){
        Resources res = AppContext.getInstance().getResources();
        int drawableId = res.getIdentifier(drawname, "drawable", "cn.fenrivo.blood");
        Log.i("DRAW REFLECT", drawableId + "");
        return drawableId <= 0 ? null : res.getDrawable(drawableId);
    }


}
