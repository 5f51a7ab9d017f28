/*
 * Pairs the two donation kinds with a numeric code and a display name, and converts either form
 * back into a constant through castEnum.
 */
package cn.fenrivo.blood.enumtype;

/**
 * 捐献类型：全血、成分
 */
public enum DonationType {

    WHOLE(1,"全血"),   //全血
    SINGLE(2,"成分血");   //成分血

    DonationType(int code,String name){
        this.code = code;
        this.name = name;
    }
    private int code;

    public int getCode() {
        return code;
    }

    private String name;

    public String getName() {
        return name;
    }


    /**
     * 把int、String等类型的code或者name转换为对应的枚举实例
     * @param Obj
     * @return
     */
    public static DonationType castEnum(Object Obj){
        // Only a boxed Integer takes the code path; a Long such as 2L, or null, fails both
        // instanceof checks and becomes WHOLE.
        if(Obj instanceof Integer) {
            int code = (Integer) Obj;
            switch (code) {
                case 1://全血
                    return DonationType.WHOLE;
                case 2:
                    return DonationType.SINGLE;
                default:
                    return DonationType.WHOLE;
            }
        }else if (Obj instanceof String){
            String name = (String) Obj;
            switch (name) {
                case "全血"://全血
                    return DonationType.WHOLE;
                case "成分血":
                    return DonationType.SINGLE;
                // Names must match exactly, so "成分血" gives SINGLE while any other string, such as
                // "成分", gives WHOLE.
                default:
                    return DonationType.WHOLE;
            }
        } else {
            return DonationType.WHOLE;
        }
    }

    /**
     * Compile-time copies of the codes and names, usable as switch case labels where getCode() and
     * getName() cannot be.
     */
    public static class DonationTypeCode{
        public static final int WHOLE = 1;
        public static final int SINGLE = 2;
    }

    public static class DonationTypeName{
        public static final String WHOLE = "全血";
        public static final String SINGLE = "成分血";
    }
}
