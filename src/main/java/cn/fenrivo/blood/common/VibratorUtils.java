/*
 * Wraps the system vibrator for one-shot or patterned vibration. Each Vibrate call fetches the
 * service from the given activity and keeps it, so Cancel only stops a vibrator obtained by an
 * earlier Vibrate call on the same instance.
 */
package cn.fenrivo.blood.common;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    private Vibrator vibrator;

    /**
     * 按指定毫秒数震动
     * @param milliseconds 震动时长（毫秒）
     */
    public void Vibrate(Activity activity, long milliseconds){
        vibrator = (Vibrator) activity.getSystemService(Context
                .VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 根据数组震动
     * @param isRepeat 是否重复（无限循环）
     */
    public void Vibrate(Activity activity, long[] pattern, boolean
            isRepeat) {
        vibrator = (Vibrator) activity.getSystemService(Context
                .VIBRATOR_SERVICE);
        // Repeat index 1 loops the pattern from its second entry, while -1 plays it once.
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * 停止震动
     */
    public void Cancel() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
