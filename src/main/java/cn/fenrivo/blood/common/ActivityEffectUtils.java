package cn.fenrivo.blood.common;

import android.app.Activity;
import android.content.Context;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;

/**
 * Page transition animations, applied right after a page is started or finished.
 */
public class ActivityEffectUtils {

    /**
     * type 0: back (slides out to the right); 1: forward (slides in from the right); 2: opens from
     * the bottom; 3: closes to the bottom. A null context means the current page.
     */
    public static void setActivityEffect(Context context, int type) {
        Activity activity = context instanceof Activity ? (Activity) context
                : AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        switch (type) {
            case 0:
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case 1:
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 2:
                activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_no_move);
                break;
            case 3:
                activity.overridePendingTransition(0, R.anim.slide_top_to_buttom);
                break;
            default:
                break;
        }
    }
}
