/*
 * Maps dynamic content categories to int codes, with convert turning a code back into a constant.
 */
package cn.fenrivo.blood.model;

//动态类型定义
public enum EnumDynamicType {
    //0表示全部
    ALLDYNAMICTYPE(0),
    DYNAMICHOTNEWS(1),//热点新闻
    DYNAMICSICENCE(2),//科普知识
    DYNAMICCENTER(3),//中心动态
    DYNAMICDATABASE(4);//血站数据库

    private int nCode;

    EnumDynamicType(int _nCode) {
        this.nCode = _nCode;
    }

    public int get() {
        return nCode;
    }

    /**
     * Scans the constants in order and returns the first whose code matches, so convert(3) gives
     * DYNAMICCENTER; an unknown code such as 9 falls back to ALLDYNAMICTYPE.
     */
    public static EnumDynamicType convert(int value) {
        for (int i =0;i<EnumDynamicType.values().length;i++){
            if(EnumDynamicType.values()[i].get()==value){
                return EnumDynamicType.values()[i];
            }
        }

       return EnumDynamicType.ALLDYNAMICTYPE;
    }

}
