package cn.fenrivo.blood.common;

/**
 * 友盟统计Util
 */

public class UMengUtils {
}
