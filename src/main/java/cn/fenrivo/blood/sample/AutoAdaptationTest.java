/*
 * Activity that only inflates the screen-adaptation sample layout and adds no behavior of its own.
 */
package cn.fenrivo.blood.sample;

import android.app.Activity;
import android.os.Bundle;

import cn.fenrivo.blood.R;

/**
 * comment：自动进行屏幕适配类
 */

public class AutoAdaptationTest extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_adaptation_test);
    }
}
