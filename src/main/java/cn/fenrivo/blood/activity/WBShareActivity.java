/*
 * Activity that adds no behavior of its own; its onCreate only hands the saved state to
 * SinaShareCallbackActivity.
 */
package cn.fenrivo.blood.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.fenrivo.blood_platform_widget.sina.SinaShareCallbackActivity;

public class WBShareActivity extends SinaShareCallbackActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
