package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng's update SDK (not served): its update server can't be had here, so a check
 * finds no newer version. The app's own update (UpdateViewModel) is the one that works.
 */
public class UmengUpdateAgent {

    public static void setDefault() {
    }

    public static void setUpdateOnlyWifi(boolean wifiOnly) {
    }

    public static void update(Context context) {
    }
}
