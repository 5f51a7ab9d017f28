/*
 * Names statistics events; the only one defined is "login".
 */
package cn.fenrivo.blood.model;

/**
 * Description ：统计事件名称
 */
public class MobclickAgentEvents {

    public static String LOGIN="login";

}
