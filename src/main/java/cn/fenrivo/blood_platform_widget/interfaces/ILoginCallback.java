/*
 * Receives a login outcome. Success carries platform-typed data, failure carries an untyped error
 * code, and cancel carries nothing.
 */
package cn.fenrivo.blood_platform_widget.interfaces;

import cn.fenrivo.blood_platform_widget.type.PlatformEnum;

public interface ILoginCallback<T> {

    void loginSuccess(PlatformEnum platformEnum, T data);

    void loginFail(PlatformEnum platformEnum, Object errcode);

    void loginCancel();
}
