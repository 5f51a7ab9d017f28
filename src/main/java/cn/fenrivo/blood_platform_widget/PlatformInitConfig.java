package cn.fenrivo.blood_platform_widget;

import android.content.Context;

/**
 * What the platform actions (login, share) need from the app; set when the app starts.
 */
public class PlatformInitConfig {
    public static Context context;
    public static String AppName;
}
