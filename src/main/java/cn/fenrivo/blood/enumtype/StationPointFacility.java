/*
 * Lists station facilities with a display name and a numeric code. The codes run from 4 to 11 but
 * do not follow declaration order, and the nested classes repeat them as compile-time constants.
 */
package cn.fenrivo.blood.enumtype;

public enum StationPointFacility {
    LIU_YING("留影机", 6),
    WIFI("Wifi", 10),
    DA_YING("打印机", 7),
    CHONG_DIAN("充电", 9),
    DIAN_SHI("电视", 4),
    TING_CHE("停车", 5),
    ZI_ZHU("自助", 8),
    BAO_XIAO("报销服务",11);


    private String name;

    private int code;

    /**
     * Code and ordinal differ; for example, WIFI has ordinal 1 but code 10, so conversions to or
     * from stored codes must go through getCode, not ordinal().
     */
    StationPointFacility(String name,int code){
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    public String getName() {
        return name;
    }
    /**
     * Must stay in step with each constant's code; unlike getCode(), these copies can be used as
     * switch case labels.
     */
    public static class FacilityCode {
        public static final int DIAN_SHI = 4;
        public static final int TING_CHE = 5;
        public static final int LIU_YING = 6;
        public static final int DA_YING = 7;
        public static final int ZI_ZHU = 8;
        public static final int CHONG_DIAN = 9;
        public static final int WIFI = 10;
        public static final int BAO_XIAO = 11;
    }
    /**
     * Holds the display names in the same way, and must likewise match each constant's name field.
     */
    public static class FacilityName {
        public static final String DIAN_SHI = "电视";
        public static final String TING_CHE = "停车";
        public static final String LIU_YING = "留影机";
        public static final String DA_YING = "打印机";
        public static final String ZI_ZHU = "自助";
        public static final String CHONG_DIAN = "充电";
        public static final String BAO_XIAO = "报销服务";
        public static final String WIFI = "Wifi";
    }
}
