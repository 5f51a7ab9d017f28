package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for React Native's ReactActivity in the newer form the code is written for (the
 * subclass names only its component; the served 0.20.1 asks for the engine setup as well). The
 * React Native engine's native code can't load here, so the screen says which component would
 * run and the back key closes it.
 */
public abstract class ReactActivity extends Activity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setPadding(40, 40, 40, 40);
        view.setText("React Native 页面 “" + getMainComponentName() + "” 无法在此运行");
        setContentView(view);
    }
}
