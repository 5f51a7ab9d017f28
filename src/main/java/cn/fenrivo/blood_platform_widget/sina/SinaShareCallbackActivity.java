package cn.fenrivo.blood_platform_widget.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The screen Weibo returns to after a share: it hands the returned intent to the registered
 * callback and closes.
 */
public class SinaShareCallbackActivity extends Activity implements SinaShareActivityListener {

    // set by SinaShareAction for the share under way
    static SinaShareActivityCallback sinaShareActivityCallback;

    @Override
    public void setSinaShareActivityCallback(SinaShareActivityCallback callback) {
        sinaShareActivityCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (sinaShareActivityCallback != null) {
            sinaShareActivityCallback.onNewIntent(intent);
        }
        finish();
    }
}
