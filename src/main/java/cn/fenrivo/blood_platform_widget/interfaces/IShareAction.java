/*
 * Single-method contract to start a share. It takes no arguments, so inputs must come from the
 * implementing object.
 */
package cn.fenrivo.blood_platform_widget.interfaces;

public interface IShareAction {

    void share();
}
