package cn.fenrivo.blood_platform_widget.sina;

import android.content.Intent;

public interface SinaShareActivityCallback {
    /**
     * Receives a new Intent. It is registered through SinaShareActivityListener.
     */
    void onNewIntent(Intent intent);
}
