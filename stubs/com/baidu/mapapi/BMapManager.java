package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's BMapManager (the SDK is not served): hands out the
 * application context that map and location classes were created with.
 */
public class BMapManager {
    private static Context sContext;

    static void init(Context context) {
        if (sContext == null && context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Remembers the context of the first map or location object; used by the other stand-ins. */
    public static void setContext(Context context) {
        init(context);
    }

    public static Context getContext() {
        if (sContext == null) {
            try {
                // the running application, as the SDK's initializer would have been given
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                init((Context) app);
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
