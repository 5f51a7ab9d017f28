/*
 * Gives ILoginCallback default failure and cancel handling that only writes to the Android log
 * under TAG, leaving the remaining methods to subclasses.
 */
package cn.fenrivo.blood_platform_widget.other;

import android.util.Log;

import cn.fenrivo.blood_platform_widget.interfaces.ILoginCallback;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;

/**
 * 登录回调的简单实现：调用方只需覆写 loginSuccess，失败与取消仅记录日志。
 */
public abstract class SimpleLoginCallback<T> implements ILoginCallback<T> {

    private static final String TAG = "SimpleLoginCallback";

    @Override
    public void loginFail(PlatformEnum platformEnum, Object errcode) {
        // errcode is joined by string concatenation, so e.g. not_installed from LoginAction
        // appears as it is.
        Log.w(TAG, platformEnum + " login fail: " + errcode);
    }

    @Override
    public void loginCancel() {
        Log.i(TAG, "login cancel");
    }
}
