/*
 * Hosts the React Native component "healthtest" and adds itself to AppManager's list of React
 * Native activities when created. It removes itself in both finish and onDestroy, so the remove
 * call can run twice for one instance.
 */
package cn.fenrivo.blood.module.home.action;

import android.os.Bundle;

import cn.fenrivo.blood.app.AppManager;

import com.facebook.react.ReactActivity;

import javax.annotation.Nullable;

public class HealthTestRnActivity extends ReactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager appManager = AppManager.getAppManager();
        appManager.addRNActivity(this);
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "healthtest";
    }

    @Override
    public void finish() {
        AppManager appManager = AppManager.getAppManager();
        appManager.removeRNActivity(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        AppManager appManager = AppManager.getAppManager();
        appManager.removeRNActivity(this);
        super.onDestroy();
    }
}
