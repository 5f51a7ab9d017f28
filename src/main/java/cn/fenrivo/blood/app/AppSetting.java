package cn.fenrivo.blood.app;

/**
 * APP基础配置
 */

public interface AppSetting {

    /**
     * 弹出活动的升级程序框的透明度
     */
    public static final float WINDOW_ALPHA = 0.4f;



}
