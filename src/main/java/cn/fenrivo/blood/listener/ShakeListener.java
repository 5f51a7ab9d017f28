/*
 * Registered as a sensor listener; reads three axis values from each event and compares their
 * magnitude, minus 9.81, with a fixed threshold, calling the callback when it is exceeded.
 */
package cn.fenrivo.blood.listener;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 摇一摇检测：加速度超过阈值时回调 OnShakeListener
 */
public class ShakeListener implements SensorEventListener {

    private static final float SHAKE_THRESHOLD = 15f;

    public interface OnShakeListener {
        void onShake();
    }

    private OnShakeListener onShakeListener;

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // 去掉重力加速度后的幅度
        double force = Math.sqrt(x * x + y * y + z * z) - 9.81;
        // For example, a reading of (0, 0, 9.81) gives a force of 0, while a magnitude of 30 gives
        // about 20.19, which is above 15 and calls onShake when a callback is set.
        if (force > SHAKE_THRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
