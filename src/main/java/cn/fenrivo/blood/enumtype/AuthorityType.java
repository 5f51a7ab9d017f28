/*
 * Lists the four authority keys, each key equal to its constant's name, plus a nested holder of
 * the same strings as compile-time constants.
 */
package cn.fenrivo.blood.enumtype;

/**
 * 所有权限的 枚举类
 */

public enum AuthorityType {

    VOLUNTEER("VOLUNTEER"),/** 志愿者权限 */
    PREPACK("PREPACK"),/** 包装权限 */
    APPOINTMENT("APPOINTMENT"),/** 预约权限 */
    DONATION("DONATION");/** 捐血权限 */

    private String key;

    AuthorityType(String key) {
        this.key = key;
    }

    public String getKey(){
        return key;
    }

    /**
     * Static final String copies of the keys; unlike results of getKey(), these can serve as
     * switch case labels.
     */
    public static class AuthorityModel{
        public static final String VOLUNTEER="VOLUNTEER";/** 志愿者权限 */
        public static final String PREPACK="PREPACK";/** 包装权限 */
        public static final String APPOINTMENT="APPOINTMENT";/** 预约权限 */
        public static final String DONATION="DONATION";/** 捐血权限 */
    }
}
