/*
 * Looks up HTTP headers by name in an Apache HttpClient Header array, matching names exactly and
 * case-sensitively and stopping at the first match.
 */
package cn.fenrivo.blood.common;

import org.apache.http.Header;

public class HeaderUtils {


    /**
     * @param name    查找的Header名称
     * @param headers 所有的Header
     * @return 远程返回数据中是否含有某个Header
     */
    public static boolean hasHeader(String name, Header... headers) {
        // A null name, or a headers array that ObjectUtils.isEmpty rejects, yields false without
        // scanning.
        if (ObjectUtils.isEmpty(headers) || name == null) {
            return false;
        }

        for (Header h : headers) {
            if (name.equals(h.getName())) {
                return true;
            }
        }
        return false;
    }



    /**
     * @param name    查找的Header值的名称
     * @param headers 所有Header
     * @return 获得远程返回数据中某个Header的值
     */
    public static String getHeader(String name, Header... headers) {
        if (ObjectUtils.isEmpty(headers) || name == null) {
            return null;
        } else {
            // Returns the value of the first header whose name matches; later duplicates are
            // ignored, and no match gives null.
            for (Header h : headers) {
                if (name.equals(h.getName())) {
                    return h.getValue();
                }
            }
            return null;
        }
    }



    public static final String HEADER_SIGN = "BEHAVIOR_SIGNATURE";

}
