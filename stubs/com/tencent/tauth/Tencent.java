package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's entry point and the QQ app (neither can be had here). A share goes to
 * QQ, or to QQ zone when its cflag says so, and is printed on the console as the friends would see
 * it; QQ then reports it sent.
 */
public class Tencent {

    /**
     * The instance for the app id registered with QQ (QQShareAction.tencent is set from it).
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String to = (params.getInt("cflag") & 0x01) != 0 ? "QQ空间" : "QQ";
        System.out.println("[" + to + "] " + params.getString("title") + " | " + params.getString("summary")
                + " | " + params.getString("targetUrl"));
        if (listener != null) {
            listener.onComplete(new JSONObject());
        }
    }
}
