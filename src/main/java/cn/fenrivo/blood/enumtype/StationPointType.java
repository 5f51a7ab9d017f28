/*
 * Maps numeric blood-station point type codes to enum constants, each carrying a display name.
 * STATION_ALL stands for "all types" and holds a null code. castPointTypeByCode turns null, 0 and
 * any unmatched code into STATION_ALL, and logs unmatched codes as errors. Because STATION_ALL has
 * a null code, code 0 does not survive a round trip: 0 becomes STATION_ALL, and getPointTypeCode
 * on that returns null.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.widget.utils.LogUtils;

/**
 * 新版本血站点类型
 */
public enum StationPointType {

    /**
     * 全部类型
     */
    STATION_ALL(null, "全部"),

    /**
     * 血液中心
     */
    STATION(1, "血液中心"),
    /**
     * 献血屋
     */
    STATION_HOME(2, "献血屋"),
    /**
     * 献血车
     */
    STATION_CAR(3, "献血车"),
    /**
     * 中心血站
     */
    STATION_CENTER_BLOOD(4, "中心血站"),
    /**
     * 分站
     */
    STATION_BRANCH(5, "分站"),

    /**
     * 中心本部
     */
    STATION_CENTER(9, "中心本部");

    /**
     * 血站类型码,目前0是全部，用null替代
     */
    private Integer pointTypeCode;

    /**
     * 血站类型名称
     */
    private String pointTypeName;

    StationPointType(Integer pointTypeCode, String pointTypeName) {
        this.pointTypeCode = pointTypeCode;
        this.pointTypeName = pointTypeName;
    }

    /**
     * 传入新版本pintTypeCode转成pointType，未知类型码返回全部类型
     *
     * @param pointTypeCode 血站类型码
     * @return 血站类型
     */
    public static StationPointType castPointTypeByCode(Integer pointTypeCode) {
        StationPointType stationPointType;
        // Null is handled before the switch because switching on a null Integer unboxes it and
        // throws a NullPointerException.
        if (pointTypeCode == null) {
            stationPointType = STATION_ALL;
        } else {
            switch (pointTypeCode) {
                // Code 0 also gives STATION_ALL, so getPointTypeCode afterwards returns null
                // rather than 0.
                case 0:
                    stationPointType = STATION_ALL;
                    break;
                case 1:
                    stationPointType = STATION;
                    break;
                case 2:
                    stationPointType = STATION_HOME;
                    break;
                case 3:
                    stationPointType = STATION_CAR;
                    break;
                case 4:
                    stationPointType = STATION_CENTER_BLOOD;
                    break;
                case 5:
                    stationPointType = STATION_BRANCH;
                    break;
                case 9:
                    stationPointType = STATION_CENTER;
                    break;
                // Gaps such as 6, 7 and 8, as well as negatives, land here. They are logged and
                // then treated as STATION_ALL, so callers never get null back.
                default:
                    LogUtils.e(StationPointType.class.getName() + "未使用的新血站类型:" + pointTypeCode);
                    stationPointType = STATION_ALL;
                    break;
            }
        }
        return stationPointType;
    }

    /**
     * 获取血站类型码
     *
     * @return 血站类型码
     */
    public Integer getPointTypeCode() {
        // Null for STATION_ALL; the other constants hold 1–5 or 9.
        return pointTypeCode;
    }

    /**
     * 获取血站类型名称
     *
     * @return 血站类型名称
     */
    public String getPointTypeName() {
        return pointTypeName;
    }
}
