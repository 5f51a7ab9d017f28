/*
 * Converts between Chinese sex labels and the integer codes stored for a user, where man is 1 and
 * woman is 0.
 */
package cn.fenrivo.blood.enumtype;

import cn.fenrivo.widget.utils.StringUtils;

/**
 * 用户性别类
 */

public enum EnumUserSex {
    man {
        @Override
        public Integer getInt() {
            return 1;
        }
    },
    woman {
        @Override
        public Integer getInt() {
            return 0;
        }
    };

    public static Integer getSex(String sex) {
        if(!StringUtils.isEmpty(sex)){
            sex=sex.trim();
        }
        int sexId;
        // First maps the label to a temporary index, 0 for "男" and 1 for "女". The second switch
        // then swaps that index for the stored code, so "男" ends as 1 and "女" as 0. Any other
        // label, such as "M", is treated as man and returns 1.
        switch (sex) {
            case "男":
                sexId = 0;
                break;
            case "女":
                sexId = 1;
                break;
            default:
                sexId = -1;
                break;
        }
        switch (sexId) {
            case 0:
                sexId = man.getInt();
                break;
            case 1:
                sexId = woman.getInt();
                break;
            default:
                sexId = man.getInt();
                break;
        }

        return sexId;
    }

    /**
     * Reverses getSex for 1 and 0; every other code, including -1, yields an empty string, whereas
     * getSex falls back to man.
     */
    public static String getStr(int sexId){
        String sex;
        switch (sexId){
            case 1:
                sex="男";
                break;
            case 0:
                sex="女";
                break;
            default:
                sex="";
                break;
        }
        return sex;
    }

    public abstract Integer getInt();
}
