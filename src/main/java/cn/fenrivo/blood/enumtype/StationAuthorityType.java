/*
 * Represents the four station authorities and parses them from their names.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.blood.listener.IGetableValue;
import cn.fenrivo.widget.utils.StringUtils;

/**
 * 站点的四种权限类 枚举
 */
public enum  StationAuthorityType implements IGetableValue<String> {

    /**
     * getValue returns null for this and each of the other three constants, so it carries no
     * usable string; parsing below works on the constant names instead.
     */
    VOLUNTEER {
        @Override
        public String getValue() {
            return null;
        }
    },/** 志愿者*/
    PREPACK {
        @Override
        public String getValue() {
            return null;
        }
    },/** 包装*/
    APPOINTMENT {
        @Override
        public String getValue() {
            return null;
        }
    },  /** 预约*/
    DONATION {
        @Override
        public String getValue() {
            return null;
        }
    }; /** 捐血权限*/

    /**
     * Matches the four names exactly and case-sensitively. Empty input, or a string with no case
     * such as "volunteer", leaves the result null, so callers must handle null.
     */
    public static final StationAuthorityType getStationAuthorityType(String authorityTypeStr) {
        StationAuthorityType authorityType = null;
        if (!StringUtils.isEmpty(authorityTypeStr)) {
            switch (authorityTypeStr) {
                case "VOLUNTEER":
                    authorityType = StationAuthorityType.VOLUNTEER;
                    break;
                case "PREPACK":
                    authorityType = StationAuthorityType.PREPACK;
                    break;
                case "APPOINTMENT":
                    authorityType = StationAuthorityType.APPOINTMENT;
                    break;
                case "DONATION":
                    authorityType = StationAuthorityType.DONATION;
                    break;
            }
        }
        return authorityType;
    }
}
