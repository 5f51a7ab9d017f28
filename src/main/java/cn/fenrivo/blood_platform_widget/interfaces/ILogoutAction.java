/*
 * Single-method contract for logging out, taking no arguments and returning nothing.
 */
package cn.fenrivo.blood_platform_widget.interfaces;

public interface ILogoutAction {

    void logout();
}
