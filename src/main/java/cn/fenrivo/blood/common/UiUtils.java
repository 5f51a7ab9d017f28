/*
 * Runs a task at once when called on the main thread, and otherwise posts it to the application's
 * handler.
 */
package cn.fenrivo.blood.common;

import android.os.Process;

import cn.fenrivo.blood.app.AppContext;

public class UiUtils {

    public static void runOnUiThread(Runnable runnable) {
        if (AppContext.getMainTid() == Process.myTid()) {
            runnable.run();
        } else {
            AppContext.getHandler().post(runnable);
        }
    }
}
