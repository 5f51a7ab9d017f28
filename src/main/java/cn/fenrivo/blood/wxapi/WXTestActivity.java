/*
 * Test screen that only inflates the activity_wxtest layout. It keeps no state and handles no
 * WeChat responses itself.
 */
package cn.fenrivo.blood.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.fenrivo.blood.R;

public class WXTestActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxtest);
    }
}
