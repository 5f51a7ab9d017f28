/*
 * Converts sex between numeric codes and the labels 男 and 女, and holds two public role codes.
 */
package cn.fenrivo.widget.form;

/**
 *  常用枚举值
 */
public class EnumModel {
    public static int ISDONOR = 1;
    public static int ISVOLUNTEER = 4;

    /**
     * 获得性别
     *
     * @param sex
     * @return
     */
    public static String getSex(Integer sex) {
        if (sex == null) {
            return "";
        }
        // 1 gives 男 and 0 gives 女; null and any other code give an empty string.
        if (sex == 1) {
            return "男";
        } else if (sex == 0) {
            return "女";
        } else {
            return "";
        }
    }

    /**
     * 根据身份证读取性别
     *
     * @param sex
     * @return
     */
    public static int getSexByIDCard(String sex) {
        // A null argument throws on trim; after trimming, only 男 gives 1 and everything else gives
        // 0.
        sex = sex.trim();
        if (sex.equals("男")) {
            return 1;
        } else { // 0
            return 0;
        }

    }

    /**
     * 获取性别编号
     *
     * @param sexs
     * @return
     */
    public static int getSexID(String sexs) {
        // A null argument throws on trim; after trimming, 女 gives 1 and any other value gives 0.
        sexs = sexs.trim();
        if (sexs.equals("女")) {
            return 1;
        } else {
            return 0;
        }

    }

}
