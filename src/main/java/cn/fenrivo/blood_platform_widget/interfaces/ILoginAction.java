/*
 * Single-method contract for starting a login, with no arguments and no return value.
 */
package cn.fenrivo.blood_platform_widget.interfaces;

public interface ILoginAction {

    void login();
}
