package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK's entry point (SDK not served). There is no QQ app on this device, so a
 * share request ends at once with an error, as the SDK reports a missing QQ client.
 */
public class Tencent {

    /**
     * The instance for the app id registered with QQ (QQShareAction.tencent is set from it).
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(-6, "QQ未安装，无法分享");
        }
    }
}
