package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

/**
 * Stand-in for the Weibo SDK and the Weibo app (neither can be had here). A share is posted as a
 * weibo, printed on the console as its readers would see it; Weibo then hands its result back to
 * the app's screen that takes ACTION_RESULT (its share callback screen), as on the return to the app.
 */
public class WeiboShare {
    public static final String ACTION_RESULT = "com.sina.weibo.sdk.action.SHARE_RESULT";
    public static final String EXTRA_RESULT = "weibo_share_result";
    public static final int RESULT_OK = 0;

    public static void share(Activity activity, String text, String url) {
        System.out.println("[微博] " + text + " " + url);
        Intent result = new Intent(ACTION_RESULT).setPackage(activity.getPackageName())
                .putExtra(EXTRA_RESULT, RESULT_OK);
        ActivityInfo to = activity.getPackageManager().resolveActivity(result, 0).activityInfo;
        activity.startActivity(result.setClassName(to.packageName, to.name));
    }
}
